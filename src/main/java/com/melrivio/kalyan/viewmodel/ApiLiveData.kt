/*
 * Turns a one-shot RxJava Single into LiveData so view models can expose API calls to the UI
 * without managing threads.
 */
package com.melrivio.kalyan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrivio.kalyan.utils.CommonFunctions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Runs one API call for the view models: on the io scheduler, the answer posted to the
 * main thread into the returned LiveData, an error dismissing the progress dialog.
 */
fun <T : Any> Single<T>.asLiveData(): LiveData<T> {
    // A new LiveData per call, so each call to this function starts its own request and its own
    // holder.
    val data = MutableLiveData<T>()
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            // This runs on the main thread, because observeOn runs before subscribe, so setting
            // value directly is allowed.
            data.value = it
        }, {
            // On failure no value is ever set, so observers of this LiveData receive nothing for
            // that call.
            CommonFunctions.dismissProgressDialog()
        })
    return data
}
