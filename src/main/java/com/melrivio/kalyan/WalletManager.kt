/*
 * Shows the wallet screen: a toolbar balance, add and withdraw buttons for active users, and tabs
 * backed by WalletViewPagerAdapter. The balance is fetched on every onResume through getWallet,
 * which observes WalletViewModel's data for the stored login's phone number.
 */
package com.melrivio.kalyan

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.melrivio.kalyan.adapter.WalletViewPagerAdapter
import com.melrivio.kalyan.databinding.ActivityWalletManagerBinding
import com.melrivio.kalyan.model.LoginModel
import com.melrivio.kalyan.utils.CommonFunctions
import com.melrivio.kalyan.viewmodel.WalletViewModel

class WalletManager : AppCompatActivity() {
   private lateinit var binding:ActivityWalletManagerBinding
    private var loginModel: LoginModel?=null
   private lateinit var walletViewModel: WalletViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        walletViewModel=ViewModelProvider(this).get(WalletViewModel::class.java)
        // If no login is stored this stays null, and onResume then skips the balance fetch.
        loginModel= CommonFunctions.getLogin(this)
        binding.tool.title.text="Wallet"

        binding.tool.back.setOnClickListener {
            onBackPressed()
        }
        // The button listeners are set only for status "1". Otherwise their container is hidden.
        if(CommonFunctions.isUserActive()=="1"){

            binding.l1.visibility=View.VISIBLE
            binding.addpoint.setOnClickListener {
                CommonFunctions.launchActivity(this,AddPoint::class.java)
            }
            binding.withdraw.setOnClickListener {
                CommonFunctions.launchActivity(this,Withdraw::class.java)
            }

        }else{
            binding.l1.visibility=View.GONE
        }

        val adapter = WalletViewPagerAdapter(supportFragmentManager)

        binding.viewPager.adapter = adapter
        binding. tabLayout.setupWithViewPager(binding.viewPager)

    }

    /**
     * This runs after onCreate and again on return from AddPoint or Withdraw, so the balance shown
     * is refreshed after those screens.
     */
    override fun onResume() {
        super.onResume()
        loginModel?.apply {
            getWallet(data!!.phone_number)
        }
    }
    private fun getWallet(phoneNumber: String) {
        walletViewModel.getWalletData(phoneNumber).observe(this) {
            // For results other than "1", the previously shown amount stays unchanged.
            if (it.success == "1") {
                binding.tool.amount.text = "\u20B9 " + it.data.wallet

            }
        }

    }
}
