/*
 * Lets the logged-in user change their password. On each tap of update, all three fields must hold
 * at least four characters, and the new password must match the confirmation. If both checks pass,
 * the phone number from the stored login is sent with the old and new passwords to LoginViewModel.
 * The reply's message is always shown, and the screen closes only when success is "1".
 */
package com.melrivio.kalyan

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melrivio.kalyan.databinding.ActivityChangePasswordBinding
import com.melrivio.kalyan.utils.CommonFunctions
import com.melrivio.kalyan.viewmodel.LoginViewModel

class ChangePassword : AppCompatActivity() {

    private lateinit var loginViewModel: LoginViewModel
    private lateinit var binding: ActivityChangePasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // Read once at creation; if it or its data is null, a valid submission silently does
        // nothing.
        val loginModel = CommonFunctions.getLogin(this)
        binding.update.setOnClickListener {
            // A three-character entry in any field fails here before the match check runs.
            if (binding.oldPassword.text.length <4 || binding.newPassword.text.length <4 || binding.conformPassword.text.length <4){
                CommonFunctions.showToast(applicationContext,getString(R.string.password_validate))
            }else{
                if (binding.newPassword.text.toString()!=binding.conformPassword.text.toString()){
                    CommonFunctions.showToast(applicationContext,getString(R.string.old_new_password_msg))
                }else{
                    loginModel?.data?.let {
                        CommonFunctions.showProgressDialog(this)
                        loginViewModel.getChangePasswordData(it.phone_number,binding.oldPassword.text.toString(),binding.newPassword.text.toString()).observe(this, Observer {it1->
                            CommonFunctions.dismissProgressDialog()
                            CommonFunctions.showToast(applicationContext,it1.msg)
                            // success is compared as the string "1"; any other reply leaves the
                            // screen open so the user can retry.
                            if (it1.success=="1"){
                                finish()
                            }
                        })
                    }
                }

            }

        }
    }
}
