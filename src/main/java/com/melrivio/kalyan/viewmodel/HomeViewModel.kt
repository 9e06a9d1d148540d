package com.melrivio.kalyan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melrivio.kalyan.model.GameModel
import com.melrivio.kalyan.model.SliderModel
import com.melrivio.kalyan.repository.RetrofitInstance
import com.melrivio.kalyan.utils.CommonFunctions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class HomeViewModel : ViewModel() {

    val sliderData: LiveData<SliderModel>
        get() {
            val data = MutableLiveData<SliderModel>()
            RetrofitInstance.api.fetchSlider()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    data.value = it
                }, {
                    CommonFunctions.dismissProgressDialog()
                })
            return data
        }

    // Every read asks again, so each resume and refresh gets a fresh game list.
    val gameData: LiveData<GameModel>
        get() {
            val data = MutableLiveData<GameModel>()
            RetrofitInstance.api.fetchGame()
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
