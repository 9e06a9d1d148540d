/*
 * Supplies the home screen's slider and game list straight from the API, with no cached state in
 * the view model.
 */
package com.melrivio.kalyan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melrivio.kalyan.model.GameModel
import com.melrivio.kalyan.model.SliderModel
import com.melrivio.kalyan.repository.RetrofitInstance

class HomeViewModel : ViewModel() {

    /**
     * A getter, not a stored value: each read subscribes a new request and returns a new LiveData,
     * so reading it twice issues two calls.
     */
    val sliderData: LiveData<SliderModel>
        get() = RetrofitInstance.api.fetchSlider().asLiveData()

    // Every read asks again, so each resume and refresh gets a fresh game list.
    val gameData: LiveData<GameModel>
        get() = RetrofitInstance.api.fetchGame().asLiveData()

}
