/*
 * Wraps a list of win history rows; each row ties a bid to its open and close results and winning
 * points, all as strings.
 */
package com.melrivio.kalyan.model

data class WinHistoryModel(
    val result: List<Result>
) {
    data class Result(
        val bid_id: String,
        val close_digit: String,
        val close_pana: String,
        val game_name: String,
        val game_type: String,
        val open_digit: String,
        val open_pana: String,
        val points_action: String,
        val session: String,
        val winning_points: String
    )
}
