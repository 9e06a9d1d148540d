/*
 * Lets the signed-in user view and edit the mobile numbers stored for three payment apps, showing
 * one app at a time. Three String fields hold the numbers, and selectedMethod picks which one the
 * single mobile input shows. setSelectedMethod repaints the three tiles and copies the matching
 * number into that input. onCreate wires the tile clicks and the submit button, then fetchProfile
 * loads all three numbers from the server and refreshes the view. On submit, the typed number
 * replaces only the selected field, and all three fields are sent together through LoginViewModel.
 */
package com.melrivio.kalyan

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.melrivio.kalyan.databinding.ActivityPaymentMethodBinding
import com.melrivio.kalyan.model.LoginModel
import com.melrivio.kalyan.utils.CommonFunctions
import com.melrivio.kalyan.viewmodel.LoginViewModel

class PaymentMethod : AppCompatActivity() {
    private lateinit var binding: ActivityPaymentMethodBinding
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var loginModel: LoginModel
    /**
     * Matched case-insensitively against "PhonePe", "Paytm" and "Google Pay"; any other value
     * leaves all three tiles grey and the input unchanged.
     */
    var selectedMethod: String = "PhonePe"
    var phonePeNumber: String = ""
    var paytmNumber: String = ""
    var googlePayNumber: String = ""
    /**
     * Resets every tile to the grey border and hides every check mark before highlighting the
     * selected one, so exactly one tile looks chosen when selectedMethod matches one of the three
     * names.
     */
    private fun setSelectedMethod() {
        binding.phonepeLay.setBackgroundResource(R.drawable.grey_button_border)
        binding.paytmLay.setBackgroundResource(R.drawable.grey_button_border)
        binding.googlePayLay.setBackgroundResource(R.drawable.grey_button_border)
        binding.phonePayCheck.visibility = View.GONE
        binding.paytmCheck.visibility = View.GONE
        binding.googlePayCheck.visibility = View.GONE

        if (selectedMethod.equals("PhonePe", true)) {
            binding.phonepeLay.setBackgroundResource(R.drawable.blue_button_border)
            binding.phonePayCheck.visibility = View.VISIBLE
            supportActionBar?.title = "Add PhonePe"
            // Overwrites whatever the user typed, so switching tiles discards unsaved input for
            // the previous app.
            binding.mobile.setText(phonePeNumber)
        } else if (selectedMethod.equals("Paytm", true)) {
            binding.paytmLay.setBackgroundResource(R.drawable.blue_button_border)
            binding.paytmCheck.visibility = View.VISIBLE
            supportActionBar?.title = "Add Paytm"
            binding.mobile.setText(paytmNumber)
        } else if (selectedMethod.equals("Google Pay", true)) {
            binding.googlePayLay.setBackgroundResource(R.drawable.blue_button_border)
            binding.googlePayCheck.visibility = View.VISIBLE
            supportActionBar?.title = "Add Google Pay"
            binding.mobile.setText(googlePayNumber)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentMethodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.tool.toolbar)
        // Runs before the profile arrives, so the input starts with the empty PhonePe number.
        setSelectedMethod()
        supportActionBar?.title = "Add PhonePe"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.tool.toolbar.navigationIcon?.setTint(resources.getColor(R.color.white))
        binding.tool.toolbar.setNavigationOnClickListener {
            onBackPressed()

        }
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // The !! throws if no login is stored, so this screen requires a prior login.
        loginModel = CommonFunctions.getLogin(this)!!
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
        binding.submit.setOnClickListener {
            // The number must be non-blank and exactly 10 characters long
            if (binding.mobile.text.toString().trim()
                    .length == 0 || binding.mobile.text.length < 10 || binding.mobile.text.length > 10
            ) {
                CommonFunctions.showToast(
                    applicationContext,
                    getString(R.string.mobile_validate)
                )
            } else {
                // Only the field for the selected app is replaced; for example, choosing Paytm and
                // entering 9876543210 sets paytmNumber, while the PhonePe and Google Pay values
                // fetched earlier are sent unchanged.
                if (selectedMethod.equals("PhonePe", true)) {
                    phonePeNumber = binding.mobile.text.toString()
                } else if (selectedMethod.equals("Paytm", true)) {
                    paytmNumber = binding.mobile.text.toString()

                } else if (selectedMethod.equals("Google Pay", true)) {
                    googlePayNumber = binding.mobile.text.toString()

                }

                // Without login data nothing is sent, though the typed number is still kept in its
                // field.
                if (loginModel.data != null) {
                    CommonFunctions.showProgressDialog(this)
                    loginViewModel.getUpdatePaymentMethod(
                        loginModel.data!!.phone_number,
                        phonePeNumber,
                        paytmNumber,
                        googlePayNumber
                    ).observe(
                        this
                    ) {
                        // The progress dialog opened before the request is closed on every
                        // response, and the server message is shown whatever the success value.
                        CommonFunctions.dismissProgressDialog()
                        CommonFunctions.showToast(applicationContext, it.msg)
                        if (it.success.equals("1")) {
                        }
                    }
                }

            }


        }
        fetchProfile()
    }

    private fun fetchProfile() {
        if (loginModel.data != null) {
            CommonFunctions.showProgressDialog(this)
            loginViewModel.getProfileData(
                loginModel.data!!.phone_number
            ).observe(
                this
            ) {
                CommonFunctions.dismissProgressDialog()
                // Only a success value of "1" updates the fields; otherwise they keep their
                // previous values, which are empty at first.
                if (it.success.equals("1")) {

                    phonePeNumber = it.data!!.phonepay
                    paytmNumber = it.data.paytm
                    googlePayNumber = it.data.googlepay
                    // Refreshes the input so it shows the fetched number for whichever app is
                    // selected when the response arrives.
                    setSelectedMethod()
                }
            }


        }

    }
}
