/*
 * Wraps a list of dated rows, each naming a game with its open and close numbers as strings.
 */
package com.melrivio.kalyan.model

data class GraphModel(
    val result: List<Result>
) {
    data class Result(
        val close_number: String,
        val game_name: String,
        val open_number: String,
        val result_date: String
    )
}
