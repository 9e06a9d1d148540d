package com.melrivio.kalyan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melrivio.kalyan.model.StatusModel
import com.melrivio.kalyan.model.WalletGetModel
import com.melrivio.kalyan.model.WalletHistoryModel
import com.melrivio.kalyan.model.WithdrawHistoryModel
import com.melrivio.kalyan.repository.RetrofitInstance
import com.melrivio.kalyan.utils.CommonFunctions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class WalletViewModel : ViewModel() {

    fun getWalletData(mobileNumber: String): LiveData<WalletGetModel> {
        val data = MutableLiveData<WalletGetModel>()
        RetrofitInstance.api.fetchGetWallet(mobileNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.value = it
            }, {
                CommonFunctions.dismissProgressDialog()
            })
        return data
    }

    fun getAddFundData(mobileNumber: String, points: String, txnId: String): LiveData<StatusModel> {
        val data = MutableLiveData<StatusModel>()
        RetrofitInstance.api.fetchAddFund(mobileNumber, points, txnId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.value = it
            }, {
                CommonFunctions.dismissProgressDialog()
            })
        return data
    }

    fun getWithdrawData(mobileNumber: String, points: String, remark: String): LiveData<StatusModel> {
        val data = MutableLiveData<StatusModel>()
        RetrofitInstance.api.fetchWithdrawFund(mobileNumber, points, remark)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.value = it
            }, {
                CommonFunctions.dismissProgressDialog()
            })
        return data
    }

    fun getWalletHistoryData(mobileNumber: String, fromDate: String, toDate: String): LiveData<WalletHistoryModel> {
        val data = MutableLiveData<WalletHistoryModel>()
        RetrofitInstance.api.fetchWalletHistory(mobileNumber, fromDate, toDate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.value = it
            }, {
                CommonFunctions.dismissProgressDialog()
            })
        return data
    }

    fun getWithdrawHistoryData(mobileNumber: String): LiveData<WithdrawHistoryModel> {
        val data = MutableLiveData<WithdrawHistoryModel>()
        RetrofitInstance.api.fetchWithdrawHistory(mobileNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.value = it
            }, {
                CommonFunctions.dismissProgressDialog()
            })
        return data
    }

}
