/*
 * Lets the user view and edit the profile stored after login. On creation it reads the stored
 * login through CommonFunctions and copies the name, email and phone number into the form. On
 * submit it checks the three editable fields. When a stored login exists, it writes the edited
 * values back into that same object, saves it and confirms with a toast.
 */
package com.melrivio.kalyan

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.melrivio.kalyan.databinding.ActivityProfileLayoutBinding
import com.melrivio.kalyan.utils.CommonFunctions
import com.melrivio.kalyan.viewmodel.LoginViewModel

class ProfileLayout : AppCompatActivity() {
    private lateinit var binding : ActivityProfileLayoutBinding
    private lateinit var loginViewModel: LoginViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  ActivityProfileLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.tool.toolbar)
        supportActionBar?.title = "Profile"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.tool.toolbar.navigationIcon?.setTint(resources.getColor(R.color.white))
        binding.tool.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        var loginModel = CommonFunctions.getLogin(this)
        if (loginModel!=null){
            // The data object is asserted non-null, so a stored login without data fails here. The
            // name and the phone number each fill two views.
            binding.nameEdit.setText(loginModel.data!!.name)
            binding.email.setText(loginModel.data!!.email)
            binding.mobile.setText(loginModel.data!!.phone_number)
            binding.number.setText(loginModel.data!!.phone_number)
            binding.name.setText(loginModel.data!!.name)

        }
        binding.submit.setOnClickListener {
            // Only nameEdit, email and mobile are checked; if any is empty, a toast is shown and
            // nothing is saved.
            if (binding.nameEdit.text.length==0||binding.email.text.length==0||binding.mobile.text.length==0){
                CommonFunctions.showToast(applicationContext,"Please fill all required fields")
            }else{
                // Without a stored login, a submit that passes the check changes nothing and shows
                // no message.
                if (loginModel!=null){
                    // The safe calls skip each assignment when data is null, but the login is
                    // still saved and the success toast still shows.
                    loginModel.data?.name = binding.nameEdit.text.toString()
                    loginModel.data?.email = binding.email.text.toString()
                    // The saved phone number comes from the number view, not from the mobile field
                    // checked above.
                    loginModel.data?.phone_number = binding.number.text.toString()
                    CommonFunctions.saveLogin(applicationContext,loginModel)
                    CommonFunctions.showToast(applicationContext,"Profile updated successfully")
                }

            }
        }
    }
}
