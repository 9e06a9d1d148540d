/*
 * Carries a message and a success value; both are plain strings.
 */
package com.melrivio.kalyan.model

data class StatusModel(
    val msg: String,
    val success: String
)
