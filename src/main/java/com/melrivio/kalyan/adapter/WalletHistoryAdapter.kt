/*
 * Lists wallet history results as remark, date and rupee amount. Each row is marked as a debit
 * (red, minus icon) or a credit (green, add icon) by matching phrases in its remark text.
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
import com.melrivio.kalyan.model.WalletHistoryModel

class WalletHistoryAdapter(val applicationContext: Context, private val list: List<WalletHistoryModel.Result>) :
    RecyclerView.Adapter<WalletHistoryAdapter.ViewHolder>() {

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
        // The amount is appended after the rupee sign exactly as it arrives, with no number
        // formatting.
        holder.balancetxt.text = "₹ " + data.amount

        // Case-insensitive substring checks: a remark like "points withdraw request" turns red.
        // Any remark with none of the three phrases, including new wording, is treated as a
        // credit.
        if (data.remark.contains("Transferred to your", true)
            || data.remark.contains("Deduct", true)
            || data.remark.contains("Points Withdraw", true)){
            // Both branches set the colour and the icon, so a recycled holder never keeps the
            // previous row's styling.
            holder.balancetxt.setTextColor(applicationContext.resources.getColor(R.color.red))
            holder.imageView.setImageResource(R.drawable.withdraw_minus)
        }else
        {
            holder.balancetxt.setTextColor(applicationContext.resources.getColor(R.color.green))
            holder.imageView.setImageResource(R.drawable.add_points)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
