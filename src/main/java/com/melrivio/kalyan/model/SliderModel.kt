/*
 * Wraps a list of results, each carrying one image string.
 */
package com.melrivio.kalyan.model

data class SliderModel(
val result: List<Result>
) {
    data class Result(
        val image: String
    )
}
