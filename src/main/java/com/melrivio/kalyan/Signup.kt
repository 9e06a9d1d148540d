/*
 * Registers a new account: the signup button checks the name, mobile and password fields on the
 * device, then asks LoginViewModel for signup data and observes the result it returns. When the
 * result's success is "1", the returned model is saved with CommonFunctions.saveLogin and Home
 * opens with the task cleared. A touch listener on the password field calls
 * togglePasswordVisibility when the end icon is tapped, and that method keeps isPasswordVisible in
 * step with the masking and the icon shown.
 */
package com.melrivio.kalyan

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.melrivio.kalyan.databinding.ActivitySignupBinding
import com.melrivio.kalyan.utils.CommonFunctions
import com.melrivio.kalyan.viewmodel.LoginViewModel

class Signup : AppCompatActivity() {
    private lateinit var binding: ActivitySignupBinding
    private lateinit var loginViewModel: LoginViewModel
    /**
     * Starts false, so the first toggle reveals the password.
     */
    var isPasswordVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        binding.login.setOnClickListener {
            CommonFunctions.launchActivityWithClearTask(this,Login::class.java)
        }

        binding.password.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val drawableEnd = 2 // Index for the right drawable (0 for left, 1 for top, 2 for right, 3 for bottom)
                // The tap counts as hitting the end icon when its x in the field lands within one
                // icon width of the field's end; e.g. width 1000 and icon width 60 toggle for x 940
                // or more.
                if (event.x >= binding.password.width - binding.password.compoundDrawables[drawableEnd].bounds.width()) {
                    togglePasswordVisibility()
                }
            }
            // Returning false leaves the touch unconsumed, so the field still handles focus and
            // cursor placement after a toggle.
            false
        }

        binding.signup.setOnClickListener {

            // Blank checks come first, and text of only spaces counts as blank.
            if(binding.fullName.text.toString().isNotBlank() && binding.mobile.text.toString().isNotBlank() &&
                binding.password.text.toString().isNotBlank()) {

                // Length counts the raw characters, so 9 digits fail, and 10 through 14 pass,
                // spaces included.
                if(binding.mobile.text.length >=10 && binding.mobile.text.length <=14){
                    // This is reached only when the mobile number passes, so the mobile message
                    // takes priority over the password message.
                    if(binding.password.text.length <6){
                        CommonFunctions.showToast(applicationContext,getString(R.string.password_validate))
                    }else {
                        // The dialog stays up until the observer first receives a result.
                        CommonFunctions.showProgressDialog(this)
                        loginViewModel.getSignupData(
                            binding.fullName.text.toString(),
                            binding.mobile.text.toString(),
                            binding.password.text.toString()
                        ).observe(this, {model ->
                            CommonFunctions.dismissProgressDialog()
                            // The server message is shown for failure and success alike.
                            CommonFunctions.showToast(applicationContext,model.msg!!)
                            // Any value other than "1" leaves the user on this screen with the
                            // fields intact.
                            if(model.success=="1"){

                                CommonFunctions.saveLogin(applicationContext,model)
                                CommonFunctions.launchActivityWithClearTask(this, Home::class.java)
                            }

                        })
                    }

                }else{
                    CommonFunctions.showToast(applicationContext,getString(R.string.mobile_validate))
                }

            }else{
                CommonFunctions.showToast(applicationContext,getString(R.string.field_blank))
            }

        }
    }


    /**
     * The current state picks the branch, and the flag flips afterwards: hidden text becomes plain
     * with eye_open shown, and plain text becomes masked with eye_close shown.
     */
    fun togglePasswordVisibility() {
        if (isPasswordVisible) {

            binding.password.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.eye_close, 0)
        } else {

            binding.password.transformationMethod = null
            binding.password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.eye_open, 0)
        }
        isPasswordVisible = !isPasswordVisible
    }
}
