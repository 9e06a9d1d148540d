package com.melrivio.kalyan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melrivio.kalyan.model.ForgotPasswordModel
import com.melrivio.kalyan.model.LoginModel
import com.melrivio.kalyan.model.SendOtpModel
import com.melrivio.kalyan.model.StatusModel
import com.melrivio.kalyan.repository.RetrofitInstance
import com.melrivio.kalyan.utils.CommonFunctions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class LoginViewModel : ViewModel() {

    val smsApiKey = "YOUR_SMS_API_KEY"

    fun getSignupData(
        fullName: String,
        mobileNumber: String,
        password: String
    ): LiveData<LoginModel> {
        val data = MutableLiveData<LoginModel>()
        RetrofitInstance.api.fetchSignup(fullName, mobileNumber, password, "123456")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.value = it
            }, {
                CommonFunctions.dismissProgressDialog()

            })
        return data
    }

    fun getLoginData(mobileNumber: String, password: String): LiveData<LoginModel> {
        val data = MutableLiveData<LoginModel>()
        RetrofitInstance.api.fetchLogin(mobileNumber, password, "123456")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.value = it
            }, {
                CommonFunctions.dismissProgressDialog()

            })
        return data
    }

    fun getForgotPasswordData(mobileNumber: String): LiveData<ForgotPasswordModel> {
        val data = MutableLiveData<ForgotPasswordModel>()
        RetrofitInstance.api.fetchForgotPassword(mobileNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.value = it
            }, {
                CommonFunctions.dismissProgressDialog()
            })
        return data
    }

    fun getSendOtpData(mobileNumber: String, otp: String): LiveData<SendOtpModel> {
        val data = MutableLiveData<SendOtpModel>()
        RetrofitInstance.smsapi.fetchSendOtp("$smsApiKey/SMS/+91$mobileNumber/$otp/OTP1")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.value = it
            }, {
                CommonFunctions.dismissProgressDialog()
            })
        return data
    }

    fun getOtpVerifyData(otpSessionId: String, otp: String): LiveData<SendOtpModel> {
        val data = MutableLiveData<SendOtpModel>()
        RetrofitInstance.smsapi.fetchSendOtp("$smsApiKey/SMS/VERIFY/$otpSessionId/$otp")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.value = it
            }, {
                CommonFunctions.dismissProgressDialog()
            })
        return data
    }

    fun getProfileData(mobileNumber: String): LiveData<LoginModel> {
        val data = MutableLiveData<LoginModel>()
        RetrofitInstance.api.fetchGetProfile(mobileNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.value = it
            }, {
                CommonFunctions.dismissProgressDialog()
            })
        return data
    }

    fun getChangePasswordData(
        mobileNumber: String,
        oldPassword: String,
        newPassword: String
    ): LiveData<StatusModel> {
        val data = MutableLiveData<StatusModel>()
        RetrofitInstance.api.fetchChangePassword(mobileNumber, oldPassword, newPassword)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.value = it
            }, {
                CommonFunctions.dismissProgressDialog()
            })
        return data
    }

    fun getUpdatePaymentMethod(
        mobileNumber: String,
        phonePay: String,
        paytm: String,
        googlePay: String
    ): LiveData<StatusModel> {
        val data = MutableLiveData<StatusModel>()
        RetrofitInstance.api.fetchAddPaymentMethod(mobileNumber, phonePay, paytm, googlePay)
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
