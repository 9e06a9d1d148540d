/*
 * Shows the list of bets being built before they are submitted, and keeps a running points total
 * for them. Rows are added through addData and removed through each row's delete icon, which calls
 * removeData. Both adjust amt by parsing the row's points_action, then push the new total and row
 * count to the AddPlayGame host. The title given at construction decides how every row lays out
 * its digit and pana fields.
 */
package com.melrivio.kalyan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melrivio.kalyan.AddPlayGame
import com.melrivio.kalyan.R
import com.melrivio.kalyan.model.AddGameModel

import java.util.ArrayList

class AddPlayGameAdapter(
    val applicationContext: Context,
    list: ArrayList<AddGameModel>,
    val title: String
) : RecyclerView.Adapter<AddPlayGameAdapter.ViewHolder>() {

    /**
     * Running sum of points_action over rows added through addData, minus rows removed through
     * removeData; the list setter does not touch it.
     */
    var amt = 0

    /**
     * Assigning a whole new list redraws every row but neither recomputes amt nor reports to the
     * host.
     */
    var list: ArrayList<AddGameModel> = list
        set(gameList) {
            field = gameList
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_play_game_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        // The default text is the first non-empty field in the order open digit, close digit, open
        // pana, close pana; the title branches below can overwrite it.
        if (data.open_digit != "") {
            holder.digit.text = data.open_digit
        } else if (data.close_digit != "") {
            holder.digit.text = data.close_digit
        } else if (data.open_pana != "") {
            holder.digit.text = data.open_pana
        } else if (data.close_pana != "") {
            holder.digit.text = data.close_pana
        }
        // title is fixed for the adapter, so every row takes the same branch; for example, open
        // digit 3 with close digit 7 shows 37 on a jodi row.
        if (title == "JODI DIGIT") {
            if (data.open_digit != "" && data.close_digit != "") {
                holder.digit.text = "${data.open_digit}${data.close_digit}"
            }
        } else if (title == "FULL SANGAM") {
            // Sangam rows reveal the second column, pana, and set the row's weight sum so there is
            // room for it.
            holder.liner.weightSum = 5f
            holder.pana.visibility = View.VISIBLE
            holder.digit.text = data.open_pana
            holder.pana.text = data.close_pana
        } else if (title == "HALF SANGAM") {
            holder.liner.weightSum = 5f
            holder.pana.visibility = View.VISIBLE
            // Half sangam uses either the open or the close side, whichever is set
            holder.digit.text =
                if (data.open_digit != "" && data.open_digit != "NA") data.open_digit else data.close_digit
            // The pana falls back to close_pana independently of the digit, so open digit NA with
            // open pana 123 shows the close digit beside 123.
            holder.pana.text =
                if (data.open_pana != "" && data.open_pana != "NA") data.open_pana else data.close_pana
        }

        holder.point.text = data.points_action
        holder.type.text = data.session

        holder.delete.setOnClickListener {
            // The position is read at click time because earlier removals shift rows without
            // rebinding this one; NO_POSITION means the row is already leaving the list.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                removeData(currentPosition, list[currentPosition].points_action)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val digit: TextView = itemView.findViewById(R.id.digit)
        val liner: LinearLayout = itemView.findViewById(R.id.l1)
        val pana: TextView = itemView.findViewById(R.id.pana)
        val point: TextView = itemView.findViewById(R.id.point)
        val type: TextView = itemView.findViewById(R.id.type)
        val delete: ImageView = itemView.findViewById(R.id.delete)
    }

    /**
     * Appends at the end and adds the points to amt, so amt 100 plus points 50 gives 150, then
     * reports that total and the new size. Non-numeric points make parseInt throw after the row is
     * already appended.
     */
    fun addData(model: AddGameModel) {
        list.add(model)
        amt += Integer.parseInt(model.points_action)
        (applicationContext as AddPlayGame).setTotalAmt(amt, list.size)
        notifyItemInserted(list.size - 1)
    }

    /**
     * amount must be the removed row's points so that amt stays the sum of the remaining rows.
     */
    fun removeData(position: Int, amount: String) {
        list.removeAt(position)
        amt -= Integer.parseInt(amount)
        (applicationContext as AddPlayGame).setTotalAmt(amt, list.size)
        notifyItemRemoved(position)
    }

    /**
     * Empties the rows and resets amt to zero; unlike addData and removeData, it does not call
     * setTotalAmt.
     */
    fun clearList() {
        list.clear()
        amt = 0
        notifyDataSetChanged()
    }
}
