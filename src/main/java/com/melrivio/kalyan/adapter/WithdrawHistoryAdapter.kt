/*
 * Lists withdraw history results with the wallet history row layout, showing remark, date and
 * rupee points. Each row is coloured by the status in its remark. Exact "Rejected" is red.
 * Received, approved or transfer remarks are green. Everything else is yellow.
 */
package com.melrivio.kalyan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melrivio.kalyan.R
import com.melrivio.kalyan.model.WithdrawHistoryModel

class WithdrawHistoryAdapter(val applicationContext: Context, private val list: List<WithdrawHistoryModel.Result>) :
    RecyclerView.Adapter<WithdrawHistoryAdapter.ViewHolder>() {

    inner  class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val remarktxt: TextView = itemView.findViewById(R.id.remark)
        val balancetxt: TextView = itemView.findViewById(R.id.balance)
        val datetxt: TextView = itemView.findViewById(R.id.date)
        val imageView: ImageView = itemView.findViewById(R.id.icon)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.wallet_history_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = list[position]
        holder.remarktxt.text = data.remark
        holder.datetxt.text = data.date
        // points is shown after the rupee sign without formatting.
        holder.balancetxt.text = "₹ " + data.points

        // Whole-string match, ignoring case. "Rejected by admin" is not red; it becomes yellow
        // unless it also contains a transfer phrase.
        if (data.remark.equals("Rejected", true)){
            holder.balancetxt.setTextColor(applicationContext.resources.getColor(R.color.red))
            holder.imageView.setImageResource(R.drawable.withdraw_minus)

        }else if (data.remark.equals("Received", true)|| data.remark.equals("Approved", true)|| data.remark.contains("Transferred To Your", true)|| data.remark.contains("Transfered To Your", true)){
            // Checks "Received" and "Approved" as whole strings, and transfer text as a substring
            // under both spellings "Transferred" and "Transfered". Case is ignored in every check.
            holder.balancetxt.setTextColor(applicationContext.resources.getColor(R.color.green))
            holder.imageView.setImageResource(R.drawable.withdraw_minus_green)

        }else{
            // Any other remark, such as "Pending", lands here. Every branch sets both the colour
            // and the icon, so recycled holders are fully restyled.
            holder.balancetxt.setTextColor(applicationContext.resources.getColor(R.color.yellow))
            holder.imageView.setImageResource(R.drawable.withdraw_minus_yellow)

        }


    }

    override fun getItemCount(): Int {
        return list.size
    }
}
