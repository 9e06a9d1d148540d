/*
 * Wraps a list of per-game rows, each giving open and close times, digits and panas along with
 * game and market status, all as non-null strings.
 */
package com.melrivio.kalyan.model

data class GameModel(
    val result: List<Result>
) {
    data class Result(
        val close_digit: String,
        val close_pana: String,
        val close_time: String,
        val game_status: String,
        val games_name: String,
        val market_status: String,
        val open_digit: String,
        val open_pana: String,
        val open_time: String
    )
}
