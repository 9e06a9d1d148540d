/*
 * Binds win history results to rows showing the game name with its type, the winning result,
 * winning points, session and points. The result is built in two passes. First a fallback chain
 * picks one non-empty field for openDigit. Then three game types override that text and show a
 * second line in closeDigit. The same holder is reused for different rows, so every path resets
 * the views it controls.
 */
package com.melrivio.kalyan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melrivio.kalyan.R
import com.melrivio.kalyan.model.WinHistoryModel

class WinHistoryAdapter(val applicationContext: Context, private val list: List<WinHistoryModel.Result>) :
    RecyclerView.Adapter<WinHistoryAdapter.ViewHolder>() {

    inner  class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val gameName: TextView = itemView.findViewById(R.id.game_name)
        val openDigit: TextView = itemView.findViewById(R.id.open_digit)
        val closeDigit: TextView = itemView.findViewById(R.id.close_digit)
        val winningPoint: TextView = itemView.findViewById(R.id.winningPoint)
        val session: TextView = itemView.findViewById(R.id.session)
        val points: TextView = itemView.findViewById(R.id.points)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.win_history_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = list[position]
        // For example, name "Main" and type "SINGLE DIGIT" give "Main (SINGLE DIGIT)".
        holder.gameName.text = data.game_name + " (" + data.game_type + ")"

        // The first field that is not blank, "N/A" or "NA" fills openDigit, checked in order: open
        // pana, open digit, close pana, close digit. If all four fail, openDigit is cleared.
        if (data.open_pana.trim().isNotEmpty() && data.open_pana != "N/A" && data.open_pana != "NA") {
            // Only the blank test trims. The "N/A" and "NA" comparisons are exact, so " NA" with a
            // leading space passes and is shown. Example: open_pana "N/A" and open_digit "5" give
            // "Open Digit : 5".
            holder.openDigit.text = "Open Pana : " + data.open_pana
        } else if (data.open_digit.trim().isNotEmpty() && data.open_digit != "N/A" && data.open_digit != "NA"){
            holder.openDigit.text = "Open Digit : " + data.open_digit
        } else if (data.close_pana.trim().isNotEmpty() && data.close_pana != "N/A" && data.close_pana != "NA") {
            holder.openDigit.text = "Close Pana : " + data.close_pana
        } else if (data.close_digit.trim().isNotEmpty() && data.close_digit != "N/A" && data.close_digit != "NA") {
            holder.openDigit.text = "Close Digit : " + data.close_digit
        } else {
            // Clearing is needed so a recycled holder does not keep an earlier row's result.
            holder.openDigit.text = ""
        }


        // These three game types replace the chain's result and show a second line in closeDigit.
        // Every other row leaves it GONE, so a recycled holder doesn't keep the previous row's line.
        holder.closeDigit.visibility = View.GONE
        // The override happens only when both digits are present. Unlike the chain, this check
        // does not reject "N/A". If either digit is missing, the chain's text stays and closeDigit
        // stays hidden.
        if (data.game_type == "JODI DIGIT") {
            if (data.open_digit.trim().isNotEmpty() && data.open_digit != "NA" && data.close_digit.trim().isNotEmpty() && data.close_digit != "NA") {
                holder.closeDigit.visibility = View.VISIBLE

                holder.openDigit.text = "Open Digit : " + data.open_digit
                holder.closeDigit.text = "Close Digit : " + data.close_digit
            }
        } else if (data.game_type == "FULL SANGAM") {
            // Both panas are shown without any check, so a missing value prints as is, for example
            // "Close Pana : NA".
            holder.closeDigit.visibility = View.VISIBLE

            holder.openDigit.text = "Open Pana : " + data.open_pana
            holder.closeDigit.text = "Close Pana : " + data.close_pana
        } else if (data.game_type == "HALF SANGAM") {
            holder.closeDigit.visibility = View.VISIBLE

            // Tests only for exactly "" or "NA", with no trim. A value of " " counts as present,
            // and "N/A" is shown instead of falling back.
            holder.openDigit.text = if (data.open_digit != "" && data.open_digit != "NA") {
                                        "Open Digit : " + data.open_digit
                                    }else{
                                        "Close Digit : " + data.close_digit
                                    }

            // The pana line uses the same fallback: the open pana is preferred, otherwise the
            // close pana is shown.
            holder.closeDigit.text = if (data.open_pana != "" && data.open_pana != "NA") {
                                        "Open Pana : " + data.open_pana
                                    }else{
                                        "Close Pana : " + data.close_pana
                                    }
        }

        // winning_points is concatenated as received, with no formatting.
        holder.winningPoint.text = "Winning : " + data.winning_points + " Points"
        holder.session.text = "Session : " + data.session
        holder.points.text = data.points_action + " Points"
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
