/*
 * Shows one row per result: the date as a weekday over the full date, the first parts of the open
 * and close numbers at left and right, and a middle number built from their second parts. A row
 * whose middle number is in redList turns all three cells red. Each bind first resets the middle
 * text and all colours, so a recycled holder never carries over the previous row's middle number
 * or red styling.
 */
package com.melrivio.kalyan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrivio.kalyan.R
import com.melrivio.kalyan.model.GraphModel
import java.text.SimpleDateFormat

class GraphAdapter(val applicationContext: Context, private val list: List<GraphModel.Result>) :
    RecyclerView.Adapter<GraphAdapter.ViewHolder>() {

    /**
     * None of the three formats names a locale, so weekday and month names follow the device's
     * default locale.
     */
    var outFormat = SimpleDateFormat("EE")
    var inFormat = SimpleDateFormat("yyyy-MM-dd")
    var dateFormat = SimpleDateFormat("dd MMM yyyy")
    // Middle numbers whose row is shown in red
    val redList:ArrayList<String> = arrayListOf("00","22","33","44","55","66","77","88","99","05","49","38","27","16","61","72","83","94","50")
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val date: TextView = itemView.findViewById(R.id.date)
        val left_txt: TextView = itemView.findViewById(R.id.left_txt)
        val middle_txt: TextView = itemView.findViewById(R.id.middle_txt)
        val right_txt: TextView = itemView.findViewById(R.id.right_txt)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.graph_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        var openParts: List<String> = ArrayList()
        var closeParts: List<String> = ArrayList()
        val inputDate = inFormat.parse(data.result_date)
        val day = inputDate?.let { outFormat.format(it) }
        // A result_date in yyyy-MM-dd form shows as the short weekday, then on a second line the
        // date as "dd MMM yyyy" in parentheses.
        holder.date.text = day+"\n("+dateFormat.format(inputDate)+")"
        // An empty number or a lone "-" gives no parts, so its cell shows "***" and the row gets
        // no middle number.
        if(data.open_number!="" && data.open_number!="-"){
            // For example, open "123-6" and close "458-7" give "123" at left, "458" at right and
            // "67" in the middle.
            openParts = data.open_number.split("-")
        }else{
            holder.left_txt.text="***"
        }
        if(data.close_number!="" && data.close_number!="-"){
            closeParts = data.close_number.split("-")
        }else{
            holder.right_txt.text="***"
        }
        if(openParts.isNotEmpty()){
            holder.left_txt.text=openParts[0]
        }
        if(closeParts.isNotEmpty()){
            holder.right_txt.text=closeParts[0]
        }
        // A recycled holder keeps the previous row's middle text and colours, so each bind starts
        // from the layout's: middle empty, all three cells black.
        holder.middle_txt.text = ""
        holder.left_txt.setTextColor(applicationContext.getColor(R.color.black))
        holder.middle_txt.setTextColor(applicationContext.getColor(R.color.black))
        holder.right_txt.setTextColor(applicationContext.getColor(R.color.black))
        // Both numbers need a second part; otherwise the middle stays empty and the row stays
        // black.
        if(openParts.size>1 && closeParts.size>1){
            val txt = openParts[1]+closeParts[1]
            holder.middle_txt.text = txt
            if(redList.contains(txt)){
                holder.left_txt.setTextColor(applicationContext.getColor(R.color.red))
                holder.middle_txt.setTextColor(applicationContext.getColor(R.color.red))
                holder.right_txt.setTextColor(applicationContext.getColor(R.color.red))
            }
        }


    }

    override fun getItemCount(): Int {
        return list.size
    }
}
