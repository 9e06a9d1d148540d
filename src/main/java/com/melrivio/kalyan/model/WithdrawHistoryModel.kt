/*
 * Wraps a list of withdrawal rows with date, points, remark and status.
 */
package com.melrivio.kalyan.model

data class WithdrawHistoryModel(
    val result: List<Result>
) {
    data class Result(
        val date: String,
        val points: String,
        val remark: String,
        val status: String
    )
}
