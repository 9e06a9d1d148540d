/*
 * Shows each game as a row with its result numbers, open and close times and a market badge, and
 * sends taps to the play or chart screens. Rows stay unbound until marketIsOpen supplies a
 * reference time and the market flag; that call stores both and rebinds every row. At bind time
 * each row's open and close times become calendar times on today's date and are compared with the
 * stored time. The two results are captured in the click listeners, so a tap uses the state from
 * the last bind, not the clock at the moment of the tap.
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
import com.melrivio.kalyan.Graph
import com.melrivio.kalyan.PlayGame
import com.melrivio.kalyan.R
import com.melrivio.kalyan.model.GameModel
import com.melrivio.kalyan.utils.CommonFunctions
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class GameListAdapter(val applicationContext: Context, private val list: List<GameModel.Result>) :
    RecyclerView.Adapter<GameListAdapter.ViewHolder>() {

    /**
     * Null until marketIsOpen runs; while it or marketOpen is null, onBindViewHolder sets nothing
     * on the holder.
     */
    var currentTime: Calendar? = null
    var marketOpen: Boolean? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.name)
        val id_num: TextView = itemView.findViewById(R.id.id_num)
        val open: TextView = itemView.findViewById(R.id.open)
        val close: TextView = itemView.findViewById(R.id.close)
        val market: TextView = itemView.findViewById(R.id.market)
        val play: ImageView = itemView.findViewById(R.id.play)
        val graph: ImageView = itemView.findViewById(R.id.dayview)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_game_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (currentTime != null && marketOpen != null) {
            val data = list[position]
            holder.name.text = data.games_name
            // For example, "123", "6", "7" and "458" give "123 - 67 - 458".
            holder.id_num.text = data.open_pana + " - " + data.open_digit + data.close_digit + " - " + data.close_pana
            // For example, "03:45 PM" becomes "15:45", which splits into "15" for the hour and
            // "45" for the minute.
            val openHourMinute = convert12HourTo24Hour(data.open_time).split(":")

            // getInstance starts from the current date and time, and only hour, minute and second
            // are replaced, so the open time lands on today's date.
            val openCal = Calendar.getInstance()
            openCal.set(Calendar.HOUR_OF_DAY, openHourMinute[0].toInt())
            openCal.set(Calendar.MINUTE, openHourMinute[1].toInt())
            openCal.set(Calendar.SECOND, 0)

            // With open "10:00 AM", close "12:00 PM" and a stored time of 11:00, beforeOpen is
            // false and beforeClose is true.
            val beforeOpen = currentTime!!.before(openCal)

            val closeHourMinute = convert12HourTo24Hour(data.close_time).split(":")

            val closeCal = Calendar.getInstance()
            closeCal.set(Calendar.HOUR_OF_DAY, closeHourMinute[0].toInt())
            closeCal.set(Calendar.MINUTE, closeHourMinute[1].toInt())
            closeCal.set(Calendar.SECOND, 0)

            val beforeClose = currentTime!!.before(closeCal)

            // Only status "1" with an open market and a time before close shows the green running
            // badge; every other case shows the red closed badge and close icon. The badge ignores
            // beforeOpen, so a game reads as running both before and after its open time.
            if (data.game_status == "1") {
                if (marketOpen == true) {
                    if (beforeClose) {
                        holder.market.text = "Market Running"
                        holder.market.setBackgroundResource(R.drawable.greendbg)
                        holder.play.setImageResource(R.drawable.play)
                    } else {
                        holder.market.text = "Market Closed"
                        holder.market.setBackgroundResource(R.drawable.redbg)
                        holder.play.setImageResource(R.drawable.close)
                    }
                } else {
                    holder.market.text = "Market Closed"
                    holder.market.setBackgroundResource(R.drawable.redbg)
                    holder.play.setImageResource(R.drawable.close)
                }
            } else {
                holder.market.text = "Market Closed"
                holder.market.setBackgroundResource(R.drawable.redbg)
                holder.play.setImageResource(R.drawable.close)
            }

            holder.open.text = "Open:\n " + data.open_time
            holder.close.text = "Close:\n " + data.close_time
            // isUserActive returns a string, and only "1" shows the badge and play icon and sets
            // the tap listeners; otherwise the badge leaves the layout while the play icon is
            // hidden but keeps its space.
            val active = CommonFunctions.isUserActive()
            if (active == "1") {
                holder.play.visibility = View.VISIBLE
                holder.market.visibility = View.VISIBLE
                // The listeners capture beforeOpen and beforeClose from this bind, so a tap sees
                // those values until the next rebind.
                holder.play.setOnClickListener {
                    callToIntent(data, beforeOpen, beforeClose)
                }
                holder.itemView.setOnClickListener {
                    callToIntent(data, beforeOpen, beforeClose)
                }
            } else {
                holder.market.visibility = View.GONE
                holder.play.visibility = View.INVISIBLE
            }

            // Set whether or not the user is active; opens the chart screen with the game name
            // under the key "name".
            holder.graph.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("name", data.games_name)
                CommonFunctions.launchActivityWithBundle(applicationContext, Graph::class.java, bundle)
            }
        }
    }

    /**
     * Parsing and formatting use Locale.US, the locale of the server's text ("03:45 PM"), whatever
     * the device's. Unparseable input makes parse throw ParseException.
     */
    fun convert12HourTo24Hour(time12Hour: String): String {
        val inputFormat = SimpleDateFormat("hh:mm a", Locale.US)
        val outputFormat = SimpleDateFormat("HH:mm", Locale.US)
        // Further examples: "12:05 AM" formats as "00:05" and "12:30 PM" as "12:30".
        val date = inputFormat.parse(time12Hour)
        return outputFormat.format(date!!)
    }

    /**
     * Open play needs status "1", an open market and a time before open. Close play needs status
     * "1", an open market and a time past open but before close. Anything else shows a toast.
     */
    private fun callToIntent(data: GameModel.Result, beforeOpen: Boolean, beforeClose: Boolean) {
        if (data.game_status == "1") {
            if (marketOpen == true) {
                if (beforeOpen) {
                    val bundle = Bundle()
                    bundle.putString("status", "Open")
                    bundle.putString("name", data.games_name)
                    CommonFunctions.launchActivityWithBundle(applicationContext, PlayGame::class.java, bundle)
                    return
                }
            }
        }
        // Reached only when the open-play branch did not return; with the example times above and
        // a stored time of 11:00, this branch launches play with status "Close".
        if (data.game_status == "1" && beforeClose) {
            if (marketOpen == true) {
                if (!beforeOpen) {
                    val bundle = Bundle()
                    bundle.putString("status", "Close")
                    bundle.putString("name", data.games_name)
                    CommonFunctions.launchActivityWithBundle(applicationContext, PlayGame::class.java, bundle)
                    return
                }
            }
        }
        CommonFunctions.showToast(applicationContext, "Market Closed!")
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Call this before rows can show content; notifyDataSetChanged rebinds every row, so one call
     * refreshes all badges against the new time.
     */
    fun marketIsOpen(currentTime: Calendar, marketOpen: Boolean) {
        this.currentTime = currentTime
        this.marketOpen = marketOpen
        notifyDataSetChanged()
    }
}
