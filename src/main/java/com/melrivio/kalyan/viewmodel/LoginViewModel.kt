/*
 * Wraps account, profile, payment-method and OTP requests as LiveData for the UI by calling two
 * Retrofit services held by RetrofitInstance. Each method builds its request from its arguments
 * and wraps the result with asLiveData. smsApiKey is the only state the ViewModel keeps.
 */
package com.melrivio.kalyan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melrivio.kalyan.model.ForgotPasswordModel
import com.melrivio.kalyan.model.LoginModel
import com.melrivio.kalyan.model.SendOtpModel
import com.melrivio.kalyan.model.StatusModel
import com.melrivio.kalyan.repository.RetrofitInstance

class LoginViewModel : ViewModel() {

    /**
     * Prefixed to every SMS service path built below, so both OTP methods depend on it.
     */
    val smsApiKey = "YOUR_SMS_API_KEY"

    fun getSignupData(
        fullName: String,
        mobileNumber: String,
        password: String
    ): LiveData<LoginModel> =
        RetrofitInstance.api.fetchSignup(fullName, mobileNumber, password, "123456").asLiveData()

    fun getLoginData(mobileNumber: String, password: String): LiveData<LoginModel> =
        RetrofitInstance.api.fetchLogin(mobileNumber, password, "123456").asLiveData()

    fun getForgotPasswordData(mobileNumber: String): LiveData<ForgotPasswordModel> =
        RetrofitInstance.api.fetchForgotPassword(mobileNumber).asLiveData()

    /**
     * Puts +91 before mobileNumber in the path, so mobileNumber 9876543210 and otp 4321 give
     * smsApiKey/SMS/+919876543210/4321/OTP1.
     */
    fun getSendOtpData(mobileNumber: String, otp: String): LiveData<SendOtpModel> =
        RetrofitInstance.smsapi.fetchSendOtp("$smsApiKey/SMS/+91$mobileNumber/$otp/OTP1").asLiveData()

    /**
     * Reuses fetchSendOtp with a VERIFY path carrying otpSessionId and otp, so this reply is also
     * read as a SendOtpModel.
     */
    fun getOtpVerifyData(otpSessionId: String, otp: String): LiveData<SendOtpModel> =
        RetrofitInstance.smsapi.fetchSendOtp("$smsApiKey/SMS/VERIFY/$otpSessionId/$otp").asLiveData()

    fun getProfileData(mobileNumber: String): LiveData<LoginModel> =
        RetrofitInstance.api.fetchGetProfile(mobileNumber).asLiveData()

    fun getChangePasswordData(
        mobileNumber: String,
        oldPassword: String,
        newPassword: String
    ): LiveData<StatusModel> =
        RetrofitInstance.api.fetchChangePassword(mobileNumber, oldPassword, newPassword).asLiveData()

    fun getUpdatePaymentMethod(
        mobileNumber: String,
        phonePay: String,
        paytm: String,
        googlePay: String
    ): LiveData<StatusModel> =
        RetrofitInstance.api.fetchAddPaymentMethod(mobileNumber, phonePay, paytm, googlePay).asLiveData()

}
