/*
 * Wraps a list of wallet history rows, and every field in each row is a string.
 */
package com.melrivio.kalyan.model

data class WalletHistoryModel(
    val result: List<Result>
) {
    data class Result(
        val amount: String,
        val date: String,
        val remark: String,
        val time: String,
        val updated_amount: String
    )
}
