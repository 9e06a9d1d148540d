/*
 * Runs an Android screen where a logged-in user withdraws wallet points to PhonePe, Paytm or
 * Google Pay. On creation it requests the wallet balance and limits and the saved payout numbers
 * from the profile. Whichever method is selected decides which saved number fills the mobile
 * field. Submitting checks the number and the amount before calling the withdraw request, and a
 * success reloads the wallet.
 */
package com.melrivio.kalyan

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.melrivio.kalyan.databinding.ActivityWithdrawBinding
import com.melrivio.kalyan.model.LoginModel
import com.melrivio.kalyan.model.WalletGetModel
import com.melrivio.kalyan.utils.CommonFunctions
import com.melrivio.kalyan.viewmodel.LoginViewModel
import com.melrivio.kalyan.viewmodel.WalletViewModel

class Withdraw : AppCompatActivity() {
    lateinit var binding: ActivityWithdrawBinding
    lateinit var loginModel: LoginModel
    private lateinit var walletViewModel: WalletViewModel
    private lateinit var loginViewModel: LoginViewModel
    /**
     * Range limits for the submit check, set from the wallet response in getWallet; both stay 0
     * until it arrives, so only an amount of 0 passes before then.
     */
    var min_points = 0
    var max_points = 0
    /**
     * Compared case-insensitively with the three literal labels; any other value leaves every
     * option unhighlighted and the mobile field unchanged.
     */
    var selectedMethod = "PhonePe"
    /**
     * Per-method payout numbers, loaded from the profile and overwritten by the typed number on
     * submit.
     */
    var phonePeNumber = ""
    var paytmNumber = ""
    var googlePayNumber = ""

    /**
     * Resets all three options to the grey border with hidden checks, then highlights only the one
     * matching selectedMethod and puts its saved number in the mobile field, replacing any typed
     * text.
     */
    private fun setSelectedMethod() {
        binding.phonepeLay.setBackgroundResource(R.drawable.grey_button_border)
        binding.paytmLay.setBackgroundResource(R.drawable.grey_button_border)
        binding.googlePayLay.setBackgroundResource(R.drawable.grey_button_border)
        binding.phonePayCheck.visibility = View.GONE
        binding.paytmCheck.visibility = View.GONE
        binding.googlePayCheck.visibility = View.GONE
        if (selectedMethod.equals("PhonePe", ignoreCase = true)) {
            binding.phonepeLay.setBackgroundResource(R.drawable.blue_button_border)
            binding.phonePayCheck.visibility = View.VISIBLE
            binding.mobile.setText(phonePeNumber)
        } else if (selectedMethod.equals("Paytm", ignoreCase = true)) {
            binding.paytmLay.setBackgroundResource(R.drawable.blue_button_border)
            binding.paytmCheck.visibility = View.VISIBLE
            binding.mobile.setText(paytmNumber)
        } else if (selectedMethod.equals("Google Pay", ignoreCase = true)) {
            binding.googlePayLay.setBackgroundResource(R.drawable.blue_button_border)
            binding.googlePayCheck.visibility = View.VISIBLE
            binding.mobile.setText(googlePayNumber)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawBinding.inflate(layoutInflater)
        setContentView(binding.root)
        walletViewModel = ViewModelProvider(this).get(
            WalletViewModel::class.java)
        loginViewModel = ViewModelProvider(this).get(
            LoginViewModel::class.java)
        // The stored login is forced non-null, so this screen needs a saved login before it opens.
        loginModel = CommonFunctions.getLogin(this)!!
        binding.tool.title.text = "Withdraw"
        binding.tool.back.setOnClickListener { onBackPressed() }
        if (loginModel.data != null) {
            getWallet(loginModel.data!!.phone_number )
        }

        binding.phonepeLay.setOnClickListener {
            selectedMethod = "PhonePe"
            setSelectedMethod()
        }
        binding.paytmLay.setOnClickListener {
            selectedMethod = "Paytm"
            setSelectedMethod()
        }
        binding.googlePayLay.setOnClickListener {
            selectedMethod = "Google Pay"
            setSelectedMethod()
        }

        // Validation runs in order, number first, then amount, and only one toast is shown per
        // tap.
        binding.submit.setOnClickListener {
            // The payout number must be exactly 10 characters long
            if (binding.mobile.text.trim().isEmpty() ||
                binding.mobile.text.length < 10 ||
                binding.mobile.text.length > 10) {
                CommonFunctions.showToast(applicationContext, "Please add payment method")
            } else if (binding.withdrawPoints.text.isEmpty() ||
                binding.withdrawPoints.text.toString().toDouble() <
                min_points ||
                binding.withdrawPoints.text.toString().toDouble() >
                max_points) {
                // Example: with min 100 and max 5000, an amount of 50 shows this message, while
                // 250 goes through.
                CommonFunctions.showToast(
                    applicationContext,
                    "Please add points between " + min_points + " and " + max_points
                )
            } else {
                // Keeps the typed number under the current method, so switching away and back
                // shows it again.
                if (selectedMethod.equals("PhonePe", ignoreCase = true)) {
                    phonePeNumber = binding.mobile.text.toString()
                } else if (selectedMethod.equals("Paytm", ignoreCase = true)) {
                    paytmNumber = binding.mobile.text.toString()
                } else if (selectedMethod.equals("Google Pay", ignoreCase = true)) {
                    googlePayNumber = binding.mobile.text.toString()
                }
                if (loginModel.data != null) {
                    CommonFunctions.showProgressDialog(this)
                    // Sends the user's phone number, the amount as the raw text and a fixed
                    // remark; each successful tap adds a new observer on the returned data.
                    walletViewModel.getWithdrawData(
                        loginModel.data!!.phone_number, binding.withdrawPoints.text.toString(),
                        "Transfered To Your Account"
                    )
                        .observe(this) { status ->
                            CommonFunctions.dismissProgressDialog()
                            CommonFunctions.showToast(applicationContext, status.msg)
                            // Only a success value of "1" clears the amount and reloads the
                            // wallet, which refreshes the balance and limits.
                            if (status.success.equals("1")) {
                                binding.withdrawPoints.text.clear()
                                if (loginModel.data != null) {
                                    getWallet(loginModel.data!!.phone_number)
                                }
                            }
                        }
                }
            }
        }
        fetchProfile()
    }

    fun getWallet(number: String) {
        // Reads the balance and limits only when success is "1"; otherwise the header and the
        // previous limits stay as they were.
        walletViewModel.getWalletData(number).observe(this) { wallet: WalletGetModel ->
            if (wallet.success.equals("1")) {
                binding.tool.amount.text =
                    "\u20b9 " + wallet.data.wallet
                min_points = wallet.data.min_limit.toInt()
                max_points = wallet.data.max_limit.toInt()
            }
        }
    }

    private fun fetchProfile() {
        CommonFunctions.showProgressDialog(this)
        // Unlike the wallet calls, this reads the login data without a null check.
        loginViewModel.getProfileData(loginModel.data!!.phone_number)
            .observe(this) { login ->
                CommonFunctions.dismissProgressDialog()
                if (login.success.equals("1")) {
                    // Replaces all three numbers at once. Because selectedMethod starts as
                    // PhonePe, the PhonePe number fills the field unless the user has already
                    // picked another option.
                    phonePeNumber = login.data!!.phonepay
                    paytmNumber = login.data!!.paytm
                    googlePayNumber = login.data!!.googlepay
                    setSelectedMethod()
                }
            }
    }
}
