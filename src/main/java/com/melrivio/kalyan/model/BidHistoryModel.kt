/*
 * Wraps a list of Result entries, each a flat record of one bid's fields.
 */
package com.melrivio.kalyan.model

data class BidHistoryModel(
    val result: List<Result>
) {
    /**
     * bid_id is typed Any, so callers must check its runtime type; the other fields are strings.
     */
    data class Result(
        val bid_id: Any,
        val close_digit: String,
        val close_pana: String,
        val date: String,
        val game_name: String,
        val game_type: String,
        val open_digit: String,
        val open_pana: String,
        val points_action: String,
        val session: String
    )
}
