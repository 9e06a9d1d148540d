/*
 * Collects a mobile number, checks it locally, then asks LoginViewModel for forgot-password data
 * and, on success, opens OtpVerify with the phone and the returned otp as arguments. A progress
 * dialog covers the request and is dismissed as soon as the observer gets a response. Any failure
 * shows the server's msg as a toast.
 */
package com.melrivio.kalyan

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melrivio.kalyan.databinding.ActivityForgotPasswordBinding
import com.melrivio.kalyan.utils.CommonFunctions
import com.melrivio.kalyan.viewmodel.LoginViewModel

class ForgotPassword : AppCompatActivity() {

    lateinit var binding: ActivityForgotPasswordBinding

    private lateinit var loginViewModel : LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        binding.buttonVerifyOTP.setOnClickListener {
            // The blank check trims whitespace, so "   " counts as empty, but the length checks
            // below use the untrimmed text.
            if (binding.mobile.text.trim().isEmpty()) {
                CommonFunctions.showToast(applicationContext, getString(R.string.field_blank))
            }  else if (binding.mobile.text.length < 10 || binding.mobile.text.length > 14) {
                CommonFunctions.showToast(applicationContext, getString(R.string.mobile_validate))
            } else {
                CommonFunctions.showProgressDialog(this)
                loginViewModel.getForgotPasswordData(binding.mobile.text.toString()).observe(this, Observer {
                    CommonFunctions.dismissProgressDialog()

                    // Only the exact string "1" counts as success; any other value takes the toast
                    // branch.
                    if (it.success.equals("1")) {
                        val hashMap = HashMap<String, String>()
                        // The phone is read from the field when the response arrives, not when the
                        // button was pressed.
                        hashMap["phone"] = binding.mobile.text.toString()
                        hashMap["otp"] = it.otp.toString()
                        CommonFunctions.launchActivityWithArguments(this@ForgotPassword, OtpVerify::class.java, hashMap)
                    } else {
                        CommonFunctions.showToast(applicationContext, it.msg)
                    }
                })
            }
        }
    }
}
