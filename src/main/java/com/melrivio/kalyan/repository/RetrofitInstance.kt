package com.melrivio.kalyan.repository

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInstance {
    private const val BASE_URL = "https://betting-host.example/application_api/"
    private const val SMS_BASE_URL = "https://2factor.in/API/V1/"
    const val IMAGE_BASE_URL = "https://betting-host.example/image/"

    val api: MyApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(MyApiService::class.java)
    }

    val smsapi: MyApiService by lazy {
        Retrofit.Builder()
            .baseUrl(SMS_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(MyApiService::class.java)
    }

}
