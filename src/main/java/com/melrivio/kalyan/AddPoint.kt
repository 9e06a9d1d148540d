/*
 * Lets a logged-in user enter a point amount, checks it against deposit limits loaded from the
 * wallet, and hands it to a UPI payment app picked through a system chooser. onResume fetches
 * wallet data through WalletViewModel. That fetch fills walletGetModel and the min/max limits that
 * the submit handler reads, so a submit before it succeeds sends nothing. The payment app's reply
 * comes back to the registered launcher and is parsed with getValueByKey. Only a "success" status
 * with a real txnId leads to addFund, which reports to the server and clears the field. Preset
 * buttons write fixed amounts into the field, and its text watcher restyles them so the matching
 * one looks filled.
 */
package com.melrivio.kalyan

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.RadioButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.melrivio.kalyan.databinding.ActivityAddPointBinding
import com.melrivio.kalyan.model.LoginModel
import com.melrivio.kalyan.model.WalletGetModel
import com.melrivio.kalyan.utils.CommonFunctions
import com.melrivio.kalyan.viewmodel.WalletViewModel
import java.math.BigInteger

class AddPoint : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityAddPointBinding
    private var loginModel: LoginModel?=null
    private var walletGetModel: WalletGetModel?=null
    private lateinit var walletViewModel: WalletViewModel
    private var pay_type = ""
    /**
     * Both limits start at "1", so until getWallet succeeds only an amount of exactly 1 passes the
     * range check; they are kept as strings because BigInteger parses them on each submit.
     */
    private var min_point = "1"
    private var max_point = "1"

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including after the payment app closes, so limits
        // and payee details are refreshed each time; with no stored login nothing is fetched.
        if (loginModel!=null && loginModel?.data!=null)
            getWallet(loginModel?.data!!.phone_number)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddPointBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loginModel = CommonFunctions.getLogin(this)

        setSupportActionBar(binding.tool.toolbar)
        supportActionBar?.title = "Add Points"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.tool.toolbar.navigationIcon?.setTint(resources.getColor(R.color.white))

        binding.tool.toolbar.setNavigationOnClickListener { onBackPressed() }

        walletViewModel = ViewModelProvider(this)[WalletViewModel::class.java]

        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val radioButton = findViewById<RadioButton>(checkedId)
            pay_type = radioButton.text.toString()
        }
        // Registered in onCreate because result launchers must be registered before the activity
        // starts, not inside the click handler.
        val resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                try {
                    val data = it?.data
                    if (data != null) {
                        // The reply is a query-like string such as "txnId=ab12&Status=SUCCESS";
                        // the status is lowercased, so "SUCCESS" passes, while a txnId spelled
                        // "null" is rejected.
                        val response = data.getStringExtra("response")
                        if (response != null) {
                            val txnId = getValueByKey(response, "txnId")
                            val status = getValueByKey(response, "Status")
                            if (status != null && txnId != null && txnId != "null") {
                                if (status.lowercase() == "success") {
                                    // The amount is read from the field again when the result
                                    // arrives; it is not the value stored when the payment was
                                    // sent.
                                    addFund(txnId, binding.point.text.toString())
                                }
                            }
                        }
                    } else {
                        // Only a missing result Intent shows this toast; a reply that is present
                        // but not successful returns without any message.
                        CommonFunctions.showToast(this, "Payment Failed")
                    }
                } catch (e: Exception) {
                    Log.e("error:", e.message.toString())
                }
            }


        binding.submit.setOnClickListener {
            if (binding.point.text.isEmpty())
                CommonFunctions.showToast(this, "Please enter points")
            else if (BigInteger(binding.point.text.toString()) < BigInteger(min_point) || BigInteger(
                    binding.point.text.toString()
                ) > BigInteger(max_point)
            ) {
                CommonFunctions.showToast(
                    this,
                    "Enter minimum $min_point points and maximum $max_point points."
                )
            } else {
                // Payee fields come from wallet data, so nothing happens until getWallet has
                // stored a successful response.
                if (walletGetModel != null && loginModel != null) {
                    var upi_type = "upi://pay"
                    var payId = walletGetModel!!.data.upi_phone
                    // Picks the payee ID by the radio label, which must equal these literals
                    // exactly.
                    if (pay_type == "Google Pay") {
                        upi_type = "tez://upi/pay"
                        payId = walletGetModel!!.data.upi_google
                    } else if (pay_type == "Phone Pay") {
                        upi_type = "phonepe://pay"
                        payId = walletGetModel!!.data.upi_phone
                    }

                    try {
                        val uri = Uri.parse(upi_type)
                            .buildUpon()
                            .scheme("upi")
                            .authority("pay")
                            .appendQueryParameter("pa", payId)
                            .appendQueryParameter("pn", walletGetModel!!.data.upi_name)
                            .appendQueryParameter("tr", System.currentTimeMillis().toString())
                            .appendQueryParameter("tn", "Transaction Note")
                            .appendQueryParameter("am", binding.point.text.toString())
                            .appendQueryParameter("cu", "INR")
                            .build()
                        val upiIntent = Intent(Intent.ACTION_VIEW)
                        upiIntent.data = uri
                        val chooser = Intent.createChooser(upiIntent, "Pay with...")
                        // Launches only when some installed app can handle the chooser; otherwise
                        // the tap ends with no feedback.
                        if (null != chooser.resolveActivity(packageManager)) {
                            resultLauncher.launch(chooser)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }

        binding.fiveHundred.setOnClickListener(this)
        binding.thousand.setOnClickListener(this)
        binding.twoThousand.setOnClickListener(this)
        binding.fiveThousand.setOnClickListener(this)


        binding.point.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Fires on every edit, including setText from the preset buttons, so the preset
            // highlight always follows the field's text.
            override fun afterTextChanged(s: Editable?) {
                moneyValueUpdate(s.toString())
            }

        })
    }

    /**
     * Every response dismisses the dialog and toasts its msg; a success flag of "1" clears the
     * field, which through the watcher also resets the preset highlights.
     */
    private fun addFund(txnId: String, point: String) {
        if (loginModel != null) {
            CommonFunctions.showProgressDialog(this)
            walletViewModel.getAddFundData(loginModel?.data!!.phone_number,point,txnId)
                .observe(this) {
                    CommonFunctions.dismissProgressDialog()
                    CommonFunctions.showToast(this,it.msg)
                    if (it.success == "1") {
                        binding.point.text.clear()

                    }
                }
        }
    }

    /**
     * Resets all four presets to the outlined style first, then fills at most one whose text
     * matches exactly; "0500" or "500 " highlights none.
     */
    fun moneyValueUpdate(value: String) {
        binding.fiveHundred.setTextColor(this.getColor(R.color.skin))
        binding.fiveHundred.setBackgroundResource(R.drawable.blue_button_border2)
        binding.thousand.setTextColor(this.getColor(R.color.skin))
        binding.thousand.setBackgroundResource(R.drawable.blue_button_border2)
        binding.twoThousand.setTextColor(this.getColor(R.color.skin))
        binding.twoThousand.setBackgroundResource(R.drawable.blue_button_border2)
        binding.fiveThousand.setTextColor(this.getColor(R.color.skin))
        binding.fiveThousand.setBackgroundResource(R.drawable.blue_button_border2)
        when (value) {
            "500" -> {
                binding.fiveHundred.setTextColor(this.getColor(R.color.white))
                binding.fiveHundred.setBackgroundResource(R.drawable.blue_button_fill)
            }
            "1000" -> {
                binding.thousand.setTextColor(this.getColor(R.color.white))
                binding.thousand.setBackgroundResource(R.drawable.blue_button_fill)

            }
            "2000" -> {
                binding.twoThousand.setTextColor(this.getColor(R.color.white))
                binding.twoThousand.setBackgroundResource(R.drawable.blue_button_fill)
            }
            "5000" -> {
                binding.fiveThousand.setTextColor(this.getColor(R.color.white))
                binding.fiveThousand.setBackgroundResource(R.drawable.blue_button_fill)
            }
        }
    }

    /**
     * Captures everything after "key=" up to the next '&' or the end; for example, key "Status" on
     * "txnId=7&Status=ok" gives "ok". The match is case-sensitive, and the result is null when the
     * key is absent.
     */
    fun getValueByKey(input: String, key: String): String? {
        val regex = Regex("$key=([^&]+)")
        val matchResult = regex.find(input)
        return matchResult?.groups?.get(1)?.value
    }

    /**
     * Only a response with success "1" replaces walletGetModel and the limits; any other response
     * keeps the earlier values or the initial "1".
     */
    private fun getWallet(phone_number: String) {
        walletViewModel.getWalletData(phone_number).observe(this) {
            if (it.success == "1") {
                walletGetModel = it
                min_point = it.data.min_deposite
                max_point = it.data.max_deposite
            }
        }
    }

    /**
     * Only sets the field text; the highlight and the later submit both pick the amount up from
     * there.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.five_hundred->binding.point.setText("500")
            R.id.thousand->binding.point.setText("1000")
            R.id.two_thousand->binding.point.setText("2000")
            R.id.five_thousand->binding.point.setText("5000")
        }
    }
}
