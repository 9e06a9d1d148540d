/*
 * Sends an OTP to the phone number passed in the intent's "arguments" map, once on start and again
 * on each resend tap, and keeps the latest successful send response. When the user enters a
 * 4-digit code, it is verified against that response's Details through LoginViewModel. A "Success"
 * status opens ChangePassword and closes this screen; any other result shows a toast.
 */
package com.melrivio.kalyan

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.melrivio.kalyan.databinding.ActivityOtpVerifyBinding
import com.melrivio.kalyan.model.SendOtpModel
import com.melrivio.kalyan.utils.CommonFunctions
import com.melrivio.kalyan.viewmodel.LoginViewModel

class OtpVerify : AppCompatActivity() {

    /**
     * Must contain "phone" and "otp" keys; the !! reads in onCreate and callSendOtp throw if
     * either is absent.
     */
    private lateinit var hashMap: HashMap<String,String>
    /**
     * Assigned only when a send succeeds; each later successful resend replaces it, so
     * verification always uses the newest Details.
     */
    private lateinit var sendOtpModel: SendOtpModel
    private lateinit var binding: ActivityOtpVerifyBinding
    private lateinit var loginViewModel: LoginViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unchecked cast; a missing "arguments" extra throws here before any UI is shown.
        hashMap = intent.getSerializableExtra("arguments") as HashMap<String, String>
        binding = ActivityOtpVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        binding.subTxt.text= "We sent a otp to +91${hashMap["phone"]!!}\nenter 4 digit code that mentioned in the sms"
    callSendOtp()
        binding.resend.setOnClickListener {
            callSendOtp()
        }
        binding.buttonVerifyOTP.setOnClickListener {
            // Only exactly four characters pass; for example "123" falls through to the
            // enter_valid_otp toast.
            if (binding.otpView.otp!!.length==4){
                // No session to verify against until a send has succeeded.
                if (!::sendOtpModel.isInitialized) {
                    CommonFunctions.showToast(applicationContext, getString(R.string.something_wrong))
                    return@setOnClickListener
                }
                CommonFunctions.showProgressDialog(this)
                loginViewModel.getOtpVerifyData(sendOtpModel.Details, binding.otpView.otp.toString())
                    .observe(this) {
                        CommonFunctions.dismissProgressDialog()
                        if (it.Status == "Success") {
                            CommonFunctions.launchActivity(this, ChangePassword::class.java)
                            // Finishing means Back from ChangePassword does not return to OTP
                            // entry.
                            finish()
                        } else {
                            CommonFunctions.showToast(applicationContext, getString(R.string.something_wrong))
                        }
                    }
            }else{
                CommonFunctions.showToast(applicationContext,getString(R.string.enter_valid_otp))
            }

        }
    }

    private fun callSendOtp() {
        CommonFunctions.showProgressDialog(this)
        // A failed send leaves any earlier sendOtpModel unchanged.
        loginViewModel.getSendOtpData(hashMap["phone"]!!,hashMap["otp"]!!).observe(this){
            CommonFunctions.dismissProgressDialog()
            if (it.Status=="Success") {
                sendOtpModel=it
            }else
            {
                CommonFunctions.showToast(applicationContext,getString(R.string.something_wrong))
            }
        }
    }
}
