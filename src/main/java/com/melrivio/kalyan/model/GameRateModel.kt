/*
 * Wraps a list of rows, each naming a type with its minimum and maximum values as strings.
 */
package com.melrivio.kalyan.model

data class GameRateModel(
    val result: List<Result>
) {
    data class Result(
        val max_value: String,
        val min_value: String,
        val type: String
    )
}
