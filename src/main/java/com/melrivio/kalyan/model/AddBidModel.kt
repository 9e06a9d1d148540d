/*
 * Immutable three-string value holder; the data class generates equals, hashCode and copy.
 */
package com.melrivio.kalyan.model

data class AddBidModel(
    val msg: String,
    val points_action: String,
    val success: String
)
