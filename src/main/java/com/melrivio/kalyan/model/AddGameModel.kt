/*
 * Mutable holder of nine string fields, passed in constructor order.
 */
package com.melrivio.kalyan.model

/**
 * Every property is a var, so hashCode changes whenever any field is reassigned.
 */
data class AddGameModel(

    var points_action : String,
    var session : String,
    var open_digit : String,
    var close_digit : String,
    var open_pana : String,
    var close_pana : String,
    var phone_number : String,
    var game_name : String,
    var game_type : String,
)
