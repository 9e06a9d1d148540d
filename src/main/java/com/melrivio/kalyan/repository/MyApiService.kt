/*
 * Declares the Retrofit endpoints the app calls, one method per server script, each returning an
 * RxJava Single that emits one parsed response or an error. Most methods are form-encoded POSTs
 * whose @Field strings are the exact keys sent to the server, so renaming a Kotlin parameter
 * changes nothing on the wire but editing a field string does. The same interface backs two
 * clients with different base URLs, so the client a method is called on decides which host
 * receives it.
 */
package com.melrivio.kalyan.repository

import com.melrivio.kalyan.model.AddBidModel
import com.melrivio.kalyan.model.AddGameModel
import com.melrivio.kalyan.model.BidHistoryModel
import com.melrivio.kalyan.model.ForgotPasswordModel
import com.melrivio.kalyan.model.GameModel
import com.melrivio.kalyan.model.GameRateModel
import com.melrivio.kalyan.model.GraphModel
import com.melrivio.kalyan.model.LoginModel
import com.melrivio.kalyan.model.SendOtpModel
import com.melrivio.kalyan.model.SliderModel
import com.melrivio.kalyan.model.StatusModel
import com.melrivio.kalyan.model.WalletGetModel
import com.melrivio.kalyan.model.WalletHistoryModel
import com.melrivio.kalyan.model.WinHistoryModel
import com.melrivio.kalyan.model.WithdrawHistoryModel

import io.reactivex.rxjava3.core.Single

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface MyApiService {
    @FormUrlEncoded
    @POST("login.php")
    fun fetchLogin(
        @Field("phone_number") phone: String,
        @Field("password") password: String,
        @Field("token_id") token_id: String,
    ): Single<LoginModel>

    @FormUrlEncoded
    @POST("signup.php")
    fun fetchSignup(
        @Field("user_name") name: String,
        @Field("user_phone") phone: String,
        @Field("user_password") password: String,
        @Field("token_id") token: String,
    ): Single<LoginModel>

    @FormUrlEncoded
    @POST("forgot_password.php")
    fun fetchForgotPassword(
        @Field("phone_number") phone: String,
    ): Single<ForgotPasswordModel>

    @POST("get_slider.php")
    fun fetchSlider(): Single<SliderModel>

    /**
     * Takes a full or relative address; Retrofit resolves a relative one against the base URL of
     * whichever client it is called on, so the caller builds the whole path and query.
     */
    @GET
    fun fetchSendOtp(
        @Url url: String,
    ): Single<SendOtpModel>

    @POST("get_rates.php")
    fun fetchGameRate(): Single<GameRateModel>

    @POST("get_games.php")
    fun fetchGame(): Single<GameModel>

    @FormUrlEncoded
    @POST("get_game_chart.php")
    fun fetchGameGraph(
        @Field("games_name") name: String,
    ): Single<GraphModel>

    @FormUrlEncoded
    @POST("get_profile.php")
    fun fetchGetProfile(
        @Field("phone_number") phone: String,
    ): Single<LoginModel>

    @FormUrlEncoded
    @POST("get_wallet.php")
    fun fetchGetWallet(
        @Field("phone_number") phone: String,
    ): Single<WalletGetModel>

    /**
     * Not form-encoded: the converter serializes the whole list as one JSON array in the request
     * body, so several bids travel in a single call.
     */
    @POST("set_bid_new.php")
    fun fetchAddBid(
        @Body data: ArrayList<AddGameModel>,
    ): Single<AddBidModel>

    /**
     * The same phone, date1 and date2 trio is used by the wallet and win history calls below;
     * dates pass through as plain strings with no formatting here.
     */
    @FormUrlEncoded
    @POST("get_bid_history.php")
    fun fetchBidHistory(
        @Field("phone_number") phone: String,
        @Field("date1") date1: String,
        @Field("date2") date2: String
    ): Single<BidHistoryModel>

    @FormUrlEncoded
    @POST("change_password.php")
    fun fetchChangePassword(
        @Field("phone_number") phone: String,
        @Field("old_password") oldPassword: String,
        @Field("new_password") newPassword: String,
    ): Single<StatusModel>

    @FormUrlEncoded
    @POST("get_wallet_history.php")
    fun fetchWalletHistory(
        @Field("phone_number") phone: String,
        @Field("date1") date1: String,
        @Field("date2") date2: String
    ): Single<WalletHistoryModel>

    @FormUrlEncoded
    @POST("get_win_report.php")
    fun fetchWinHistory(
        @Field("phone_number") phone: String,
        @Field("date1") date1: String,
        @Field("date2") date2: String
    ): Single<WinHistoryModel>

    @FormUrlEncoded
    @POST("add_amount.php")
    fun fetchAddFund(
        @Field("phone_number") phone: String,
        @Field("amount") amount: String,
        @Field("trans_detail") transDetail: String,
    ): Single<StatusModel>

    @FormUrlEncoded
    @POST("withdraw_request.php")
    fun fetchWithdrawFund(
        @Field("phone_number") phone: String,
        @Field("amount") amount: String,
        @Field("remark") remark: String,
    ): Single<StatusModel>

    /**
     * Sends the three payment handles to the profile-edit script; all three fields go out on every
     * call because none of the parameters can be null.
     */
    @FormUrlEncoded
    @POST("edit_profile.php")
    fun fetchAddPaymentMethod(
        @Field("phone_number") phone: String,
        @Field("phonpe") phonpe: String,
        @Field("paytm") paytm: String,
        @Field("gpay") gpay: String,
    ): Single<StatusModel>

    @FormUrlEncoded
    @POST("get_request_history.php")
    fun fetchWithdrawHistory(
        @Field("phone_number") phone: String,
    ): Single<WithdrawHistoryModel>

}
