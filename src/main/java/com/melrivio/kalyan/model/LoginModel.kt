/*
 * Holds a login response made of a success string, an optional message and optional user data.
 */
package com.melrivio.kalyan.model

data class LoginModel(
    val `data`: Data?,
    val success: String,
    val msg:String?
) {
    data class Data(
        var email: String,
        val googlepay: String,
        val m_pin: String,
        var name: String,
        val paytm: String,
        var phone_number: String,
        val phonepay: String,
        val status: String,
        val wallet: String,
        val msg:String?
    )
}
