/*
 * Immutable holder of msg and success strings plus an Int otp.
 */
package com.melrivio.kalyan.model

data class ForgotPasswordModel(
    val msg: String,
    val otp: Int,
    val success: String
)
