package com.melrivio.kalyan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melrivio.kalyan.model.AddBidModel
import com.melrivio.kalyan.model.AddGameModel
import com.melrivio.kalyan.model.BidHistoryModel
import com.melrivio.kalyan.model.GameRateModel
import com.melrivio.kalyan.model.GraphModel
import com.melrivio.kalyan.model.WinHistoryModel
import com.melrivio.kalyan.repository.RetrofitInstance
import com.melrivio.kalyan.utils.CommonFunctions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.ArrayList

class GameViewModel : ViewModel() {

    fun getBidHistoryData(mobileNumber: String, fromDate: String, toDate: String): LiveData<BidHistoryModel> {
        val data = MutableLiveData<BidHistoryModel>()
        RetrofitInstance.api.fetchbidHistory(mobileNumber, fromDate, toDate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.value = it
            }, {
                CommonFunctions.dismissProgressDialog()
            })
        return data
    }

    fun getWinHistoryData(mobileNumber: String, fromDate: String, toDate: String): LiveData<WinHistoryModel> {
        val data = MutableLiveData<WinHistoryModel>()
        RetrofitInstance.api.fetchWinHistory(mobileNumber, fromDate, toDate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.value = it
            }, {
                CommonFunctions.dismissProgressDialog()
            })
        return data
    }

    fun getGameRate(): LiveData<GameRateModel> {
        val data = MutableLiveData<GameRateModel>()
        RetrofitInstance.api.fetchGameRate()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.value = it
            }, {
                CommonFunctions.dismissProgressDialog()
            })
        return data
    }

    fun getGameGraph(gameName: String): LiveData<GraphModel> {
        val data = MutableLiveData<GraphModel>()
        RetrofitInstance.api.fetchGameGraph(gameName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.value = it
            }, {
                CommonFunctions.dismissProgressDialog()
            })
        return data
    }

    fun getAddBidData(bids: ArrayList<AddGameModel>): LiveData<AddBidModel> {
        val data = MutableLiveData<AddBidModel>()
        RetrofitInstance.api.fetchAddBid(bids)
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
