/*
 * Pairs a name string with an Int image value in one immutable record.
 */
package com.melrivio.kalyan.model

data class PlayGameModel(
  val name:String,
  val img:Int
)
