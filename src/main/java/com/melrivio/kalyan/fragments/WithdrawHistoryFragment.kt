/*
 * Shows the signed-in user's withdrawal history in a list, fetched by the phone number from the
 * stored login with no date filter. The fetch runs once when the view is created and again on each
 * pull-to-refresh, and every result replaces the list's adapter.
 */
package com.melrivio.kalyan.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrivio.kalyan.adapter.WithdrawHistoryAdapter
import com.melrivio.kalyan.databinding.FragmentWithdrawHistoryBinding
import com.melrivio.kalyan.model.LoginModel
import com.melrivio.kalyan.utils.CommonFunctions
import com.melrivio.kalyan.viewmodel.WalletViewModel

class WithdrawHistoryFragment : Fragment() {
    private lateinit var binding : FragmentWithdrawHistoryBinding
    private lateinit var walletViewModel : WalletViewModel
    private var loginModel : LoginModel? = null
    private lateinit var withdrawHistoryAdapter: WithdrawHistoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentWithdrawHistoryBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        walletViewModel = ViewModelProvider(this)[WalletViewModel::class.java]
        loginModel = CommonFunctions.getLogin(requireActivity())

        // This runs after walletViewModel and loginModel are assigned, which getWithdrawHistory
        // depends on.
        getWithdrawHistory()

        binding.refresh.setOnRefreshListener {
            getWithdrawHistory()
            // The refresh spinner is cleared as soon as the request starts, and the progress
            // dialog covers the wait.
            binding.refresh.isRefreshing = false
        }

    }

    private fun getWithdrawHistory() {
        // If there is no stored login or login data, no request is made and the progress dialog
        // never appears.
        if (loginModel != null && loginModel!!.data != null){
            CommonFunctions.showProgressDialog(requireActivity())
            walletViewModel.getWithdrawHistoryData(loginModel!!.data!!.phone_number).observe(viewLifecycleOwner){
                CommonFunctions.dismissProgressDialog()
                // A new adapter and layout manager are built from it.result on each result.
                withdrawHistoryAdapter = WithdrawHistoryAdapter(requireActivity(),it.result)
                binding.recycle.layoutManager = LinearLayoutManager(requireActivity())
                binding.recycle.adapter = withdrawHistoryAdapter

            }
        }
    }
}
