/*
 * Lists each rate entry as its type and a range from its min to its max value, one row per entry,
 * with a divider under every row but the last.
 */
package com.melrivio.kalyan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrivio.kalyan.R
import com.melrivio.kalyan.model.GameRateModel

class GameRateAdapter(val applicationContext: Context, private val list: List<GameRateModel.Result>) :
    RecyclerView.Adapter<GameRateAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val limit: TextView = itemView.findViewById(R.id.limit)
        val view: View = itemView.findViewById(R.id.view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_game_rate, parent, false)
        return ViewHolder(view)
    }

    /**
     * Binding reads only the entry at position and the list size, so rows depend on no other
     * adapter state.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        holder.title.text = data.type
        // For example, min "10" and max "1000" show as "10 - 1000"; the values are joined as
        // strings.
        holder.limit.text = data.min_value+" - "+data.max_value
        // The last row hides its divider view; every other row shows it, recycled holders too.
        if(list.size-1 ==position){
            holder.view.visibility=View.GONE
        } else {
            holder.view.visibility=View.VISIBLE
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }
}
