/*
 * Wraps the wallet server calls used by the wallet screens: balance lookup, adding funds with a
 * transaction id, withdrawing with a remark, and the two history lists. Every method passes its
 * strings straight to RetrofitInstance.api and converts the Single with asLiveData. Each call
 * therefore makes a fresh request and returns a new LiveData.
 */
package com.melrivio.kalyan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melrivio.kalyan.model.StatusModel
import com.melrivio.kalyan.model.WalletGetModel
import com.melrivio.kalyan.model.WalletHistoryModel
import com.melrivio.kalyan.model.WithdrawHistoryModel
import com.melrivio.kalyan.repository.RetrofitInstance

class WalletViewModel : ViewModel() {

    fun getWalletData(mobileNumber: String): LiveData<WalletGetModel> =
        RetrofitInstance.api.fetchGetWallet(mobileNumber).asLiveData()

    /**
     * points and txnId travel as strings; any numeric check is left to the caller or the server.
     */
    fun getAddFundData(mobileNumber: String, points: String, txnId: String): LiveData<StatusModel> =
        RetrofitInstance.api.fetchAddFund(mobileNumber, points, txnId).asLiveData()

    /**
     * Same shape as add-fund, except that a free-text remark replaces the transaction id.
     */
    fun getWithdrawData(mobileNumber: String, points: String, remark: String): LiveData<StatusModel> =
        RetrofitInstance.api.fetchWithdrawFund(mobileNumber, points, remark).asLiveData()

    fun getWalletHistoryData(mobileNumber: String, fromDate: String, toDate: String): LiveData<WalletHistoryModel> =
        RetrofitInstance.api.fetchWalletHistory(mobileNumber, fromDate, toDate).asLiveData()

    fun getWithdrawHistoryData(mobileNumber: String): LiveData<WithdrawHistoryModel> =
        RetrofitInstance.api.fetchWithdrawHistory(mobileNumber).asLiveData()

}
