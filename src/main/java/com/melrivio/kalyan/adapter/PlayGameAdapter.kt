/*
 * Shows each PlayGameModel as a row with an image and a name. Tapping a row opens AddPlayGame with
 * a bundle holding the row's name and the two parent-game strings. Those strings are lateinit and
 * are read when a row is tapped, so parentGameName must be called before any tap. Otherwise Kotlin
 * throws UninitializedPropertyAccessException.
 */
package com.melrivio.kalyan.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melrivio.kalyan.AddPlayGame
import com.melrivio.kalyan.R
import com.melrivio.kalyan.model.PlayGameModel
import com.melrivio.kalyan.utils.CommonFunctions

class PlayGameAdapter(val applicationContext: Context, private val list: List<PlayGameModel>) :
    RecyclerView.Adapter<PlayGameAdapter.ViewHolder>() {
    /**
     * Stays unset until parentGameName assigns it. The click listener reads this and
     * parentGameStatus at tap time, not at bind time.
     */
    lateinit var parentGametitle:String
    lateinit var  parentGameStatus: String

    inner  class ViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.name)
        val img: ImageView = itemView.findViewById(R.id.image)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_game_play, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = list[position]
        // img is used directly as a drawable resource id.
        holder.img.setImageResource(data.img)

        holder.name.text = data.name

        // A new listener is set on every bind, so a recycled holder launches with its current
        // row's name and not a previous row's.
        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("game", data.name)
            bundle.putString("parentGametitle", parentGametitle)
            bundle.putString("parentGameStatus", parentGameStatus)
            CommonFunctions.launchActivityWithBundle(
                applicationContext,
                AddPlayGame::class.java,
                bundle
            )
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Because the listener reads these fields when tapped, a later call changes the values sent
     * even for rows that are already bound.
     */
    fun parentGameName(parentGametitle:String, parentGameStatus: String) {
        this.parentGametitle=parentGametitle
        this.parentGameStatus=parentGameStatus
    }
}
