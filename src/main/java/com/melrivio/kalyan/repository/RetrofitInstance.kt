/*
 * Builds two lazily created Retrofit clients for the same endpoint interface, one on the main API
 * base URL and one on the SMS base URL, each parsing JSON with Gson and returning RxJava 3
 * Singles.
 */
package com.melrivio.kalyan.repository

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInstance {
    // -Dkalyan.server=http://host:port/ points all three at one server, such as the stand-in in stubs/.
    private val server: String? = System.getProperty("kalyan.server")
    private val BASE_URL = server?.plus("application_api/") ?: "https://betting-host.example/application_api/"
    private val SMS_BASE_URL = server?.plus("API/V1/") ?: "https://2factor.in/API/V1/"
    val IMAGE_BASE_URL = server?.plus("image/") ?: "https://betting-host.example/image/"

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
