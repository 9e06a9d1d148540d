/*
 * Shows a splash layout for 2000 ms, then opens Signup if no saved login exists or Home if one
 * does, clearing the task so that going back does not return to the splash.
 */
package com.melrivio.kalyan

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.melrivio.kalyan.databinding.ActivityMainBinding
import com.melrivio.kalyan.utils.CommonFunctions

class MainActivity : AppCompatActivity() {
    private lateinit var binding:ActivityMainBinding
    private val handler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The saved login is read once here, before the delay, so a change made during the wait is
        // not seen.
        val loginModel=CommonFunctions.getLogin(applicationContext)
        handler.postDelayed({
            if (loginModel==null){
                CommonFunctions.launchActivityWithClearTask(this,Signup::class.java)
            }else{
                CommonFunctions.launchActivityWithClearTask(this,Home::class.java)
            }
        }, 2000)
    }
}
