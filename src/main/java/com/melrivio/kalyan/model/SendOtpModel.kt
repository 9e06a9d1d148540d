/*
 * Holds a reply made of two non-null strings, details and status.
 */
package com.melrivio.kalyan.model

data class SendOtpModel(
    val Details: String,
    val Status: String
)
