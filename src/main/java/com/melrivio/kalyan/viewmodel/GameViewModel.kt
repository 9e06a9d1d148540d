/*
 * Exposes game-related server calls to screens: bid and win history over a date range, game rates,
 * a market's result chart, and submitting a batch of bids. Each method forwards its arguments to
 * RetrofitInstance.api and wraps the returned Single with asLiveData. So every call issues a new
 * request and returns a fresh LiveData, and the view model keeps no state of its own.
 */
package com.melrivio.kalyan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melrivio.kalyan.model.AddBidModel
import com.melrivio.kalyan.model.AddGameModel
import com.melrivio.kalyan.model.BidHistoryModel
import com.melrivio.kalyan.model.GameRateModel
import com.melrivio.kalyan.model.GraphModel
import com.melrivio.kalyan.model.WinHistoryModel
import com.melrivio.kalyan.repository.RetrofitInstance

import java.util.ArrayList

class GameViewModel : ViewModel() {

    /**
     * The date strings are passed to the API exactly as given; no parsing or range check happens
     * here.
     */
    fun getBidHistoryData(mobileNumber: String, fromDate: String, toDate: String): LiveData<BidHistoryModel> =
        RetrofitInstance.api.fetchBidHistory(mobileNumber, fromDate, toDate).asLiveData()

    fun getWinHistoryData(mobileNumber: String, fromDate: String, toDate: String): LiveData<WinHistoryModel> =
        RetrofitInstance.api.fetchWinHistory(mobileNumber, fromDate, toDate).asLiveData()

    fun getGameRate(): LiveData<GameRateModel> = RetrofitInstance.api.fetchGameRate().asLiveData()

    fun getGameGraph(gameName: String): LiveData<GraphModel> = RetrofitInstance.api.fetchGameGraph(gameName).asLiveData()

    /**
     * Sends the whole list of bids in a single request, so all of them go in one call.
     */
    fun getAddBidData(bids: ArrayList<AddGameModel>): LiveData<AddBidModel> = RetrofitInstance.api.fetchAddBid(bids).asLiveData()

}
