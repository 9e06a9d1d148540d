/*
 * Renders past bids, one row per BidHistoryModel.Result, showing the game, the chosen digit or
 * pana values, the date, the session and the points. The list is fixed at construction and nothing
 * here changes it. Each bind first picks a single value line for openDigit. For jodi and sangam
 * game types it then overwrites that line and shows a second one in closeDigit.
 */
package com.melrivio.kalyan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melrivio.kalyan.R
import com.melrivio.kalyan.model.BidHistoryModel

class BidHistoryAdapter(
    val applicationContext: Context,
    private val list: List<BidHistoryModel.Result>
) : RecyclerView.Adapter<BidHistoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.bid_history_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        // Game name and type share one line, for example "X (JODI DIGIT)".
        holder.gameName.text = "${data.game_name} (${data.game_type})"

        // Only the first usable field is shown, in the order open pana, open digit, close pana,
        // close digit. Blank or "NA" values count as unset; with none usable, openDigit is cleared.
        when {
            data.open_pana.trim().isNotEmpty() && data.open_pana != "NA" ->
                holder.openDigit.text = "Open Pana : ${data.open_pana}"
            data.open_digit.trim().isNotEmpty() && data.open_digit != "NA" ->
                holder.openDigit.text =
                    "Open Digit : ${data.open_digit}"

            data.close_pana.trim().isNotEmpty() && data.close_pana != "NA" ->
                holder.openDigit.text =
                    "Close Pana : ${data.close_pana}"
            data.close_digit.trim().isNotEmpty() && data.close_digit != "NA" ->
                holder.openDigit.text =
                    "Close Digit : ${data.close_digit}"
            else -> holder.openDigit.text = ""
        }


        // closeDigit stays GONE, its layout state, unless a branch below shows it; a recycled
        // holder would otherwise keep the previous row's line.
        holder.closeDigit.visibility = View.GONE
        // Runs after the single-line choice so these game types replace its text; other types keep
        // the line chosen above.
        when {
            // Both digits show only when both are usable; with pana fields unset, open digit 4 and
            // close digit NA leave just "Open Digit : 4" from above.
            data.game_type == "JODI DIGIT" && data.open_digit.trim()
                .isNotEmpty() && data.open_digit != "NA" && data.close_digit.trim()
                .isNotEmpty() && data.close_digit != "NA" -> {
                holder.closeDigit.visibility = View.VISIBLE
                holder.openDigit.text = "Open Digit : ${data.open_digit}"
                holder.closeDigit.text = "Close Digit : ${data.close_digit}"
            }
            // Full sangam shows both panas as stored, without the blank or NA checks used above.
            data.game_type == "FULL SANGAM" -> {
                holder.closeDigit.visibility = View.VISIBLE
                holder.openDigit.text = "Open Pana : ${data.open_pana}"
                holder.closeDigit.text = "Close Pana : ${data.close_pana}"
            }
            // Each line falls back to its close value on its own, so open digit NA, close digit 2
            // and open pana 140 give "Close Digit : 2" and "Open Pana : 140".
            data.game_type == "HALF SANGAM" -> {
                holder.closeDigit.visibility = View.VISIBLE
                holder.openDigit.text =
                    if (data.open_digit != "" && data.open_digit != "NA") "Open Digit : ${data.open_digit}" else "Close Digit : ${data.close_digit}"
                holder.closeDigit.text =
                    if (data.open_pana != "" && data.open_pana != "NA") "Open Pana : ${data.open_pana}" else "Close Pana : ${data.close_pana}"

            }

        }

        // These are set on every bind, so a recycled holder never keeps the previous row's date,
        // session or points; points_action 50 shows as "50 Points".
        holder.date.text = data.date
        holder.session.text = "Session : ${data.session}"
        holder.points.text = "${data.points_action} Points"
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Looks up the six views once per inflated row so that later binds reuse them.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gameName: TextView = itemView.findViewById(R.id.game_name)
        val openDigit: TextView = itemView.findViewById(R.id.open_digit)
        val closeDigit: TextView = itemView.findViewById(R.id.close_digit)
        val date: TextView = itemView.findViewById(R.id.date)
        val session: TextView = itemView.findViewById(R.id.session)
        val points: TextView = itemView.findViewById(R.id.points)
    }
}
