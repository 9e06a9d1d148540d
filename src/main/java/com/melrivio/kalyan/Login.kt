/*
 * Runs the login screen: it checks the typed mobile number and password, asks LoginViewModel for a
 * login result, and on success saves it through CommonFunctions and opens Home; on failure it
 * shows the returned message. The password field's touch listener and togglePasswordVisibility
 * share the isPasswordVisible flag to swap masking and the eye icon. Two other buttons open a
 * reset request link or the Signup screen.
 */
package com.melrivio.kalyan

import android.content.Intent
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melrivio.kalyan.databinding.ActivityLoginBinding
import com.melrivio.kalyan.utils.CommonFunctions
import com.melrivio.kalyan.viewmodel.LoginViewModel

class Login : AppCompatActivity() {
    private lateinit var binding:ActivityLoginBinding
    private lateinit var loginViewModel: LoginViewModel
    /**
     * Whether the password is shown as plain text; only togglePasswordVisibility flips it, and it
     * starts false, meaning masked.
     */
    var isPasswordVisible = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // ViewModelProvider scoped to this activity hands back the same LoginViewModel across
        // configuration changes.
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        binding.forgot.setOnClickListener {
            // The link's text carries the app name and a reset request, and it is opened with
            // ACTION_VIEW so any app that handles it can take it.
            val url = "http://api.whatsapp.com/send?phone=" + "5550100123" + "&text=" +
                    getString(R.string.app_name) + " , Hi i am forgot my login password. please reset it , my registered number is ..."
            try {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            } catch (e: ActivityNotFoundException) {
                CommonFunctions.showToast(
                    this,
                    "Whatsapp app not installed in your phone"
                )
                e.printStackTrace()
            }
        }

        binding.password.setOnTouchListener { _, event ->
            val DRAWABLE_RIGHT = 2
            if (event.action == MotionEvent.ACTION_UP) {
                // The touch's x in the field is compared with the field's width minus the right
                // icon's width, so only a touch over the icon toggles. For example, width 1000 and
                // an icon 60 wide react from 940 on.
                if (event.x >= binding.password.width - binding.password.compoundDrawables[DRAWABLE_RIGHT].bounds.width()) {
                    // Toggle password visibility
                    togglePasswordVisibility()
                }
            }
            // Returning false leaves the event unconsumed, so the field still handles the touch as
            // usual, such as placing the cursor.
            false
        }
        binding.login.setOnClickListener {
            // Checks run in order and the first failure shows its toast: blank mobile, blank
            // password, mobile length outside 10 to 14, then password shorter than 4. The length
            // checks use untrimmed text, so spaces count; for example, nine digits plus a trailing
            // space give length 10 and pass.
            if (binding.mobile.text.trim().isNotEmpty()) {
                if (binding.password.text.trim().isNotEmpty()) {
                    if (binding.mobile.text.length >= 10 && binding.mobile.text.length <= 14) {
                        if (binding.password.text.length >= 4) {
                            // The progress dialog stays up until the observer gets a result, and
                            // both branches dismiss it.
                            CommonFunctions.showProgressDialog(this)
                            val mobile=binding.mobile.text.toString()
                            loginViewModel.getLoginData(mobile,binding.password.text.toString())
                                .observe(this, Observer {
                                    // success is compared as the string "1"; any other value is
                                    // treated as a failure.
                                    if (it.success == "1") {
                                        // The login is saved before Home opens, so MainActivity
                                        // finds it on the next start and goes straight to Home.
                                        CommonFunctions.saveLogin(applicationContext,it)
                                        CommonFunctions.dismissProgressDialog()
                                        CommonFunctions.launchActivityWithClearTask(this,Home::class.java)
                                    } else {
                                        CommonFunctions.dismissProgressDialog()
                                        CommonFunctions.showToast(
                                            applicationContext,
                                            it.data!!.msg!!
                                        )
                                    }
                                })
                        } else {
                            CommonFunctions.showToast(
                                applicationContext,
                                getString(R.string.password_validate)
                            )
                        }
                    } else {
                        CommonFunctions.showToast(
                            applicationContext,
                            getString(R.string.mobile_validate)
                        )
                    }
                } else {
                    CommonFunctions.showToast(
                        applicationContext,
                        getString(R.string.field_blank)
                    )
                }
            } else {
                CommonFunctions.showToast(applicationContext, getString(R.string.field_blank))
            }
        }
        binding.signup.setOnClickListener {
            CommonFunctions.launchActivity(this,Signup::class.java)
        }
    }
    /**
     * Switches between masked and plain text according to isPasswordVisible, then inverts the
     * flag, so each call undoes the previous one. Setting the icon with intrinsic bounds gives it
     * bounds equal to its own size, which the touch listener's hit test measures.
     */
    fun togglePasswordVisibility() {
        if (isPasswordVisible) {
            // Set icon and transformation
            binding.password.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.password.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.eye_close,
                0
            )
        } else {
            // Set icon and transformation
            binding.password.transformationMethod = null
            binding.password.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.eye_open,
                0
            )
        }
        isPasswordVisible = !isPasswordVisible
    }
}
