/*
 * Checks that rows reused for other items do not keep styling or visibility from the item bound
 * before. The oneHolder helper binds every position of an adapter to one holder, reading the row
 * after each bind. It covers the graph's red cells and the close-digit line in bid and win
 * history.
 */
package com.melrivio.kalyan

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrivio.kalyan.adapter.BidHistoryAdapter
import com.melrivio.kalyan.adapter.GraphAdapter
import com.melrivio.kalyan.adapter.WinHistoryAdapter
import com.melrivio.kalyan.model.BidHistoryModel
import com.melrivio.kalyan.model.GraphModel
import com.melrivio.kalyan.model.WinHistoryModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecycledRowsTest {
    // Binds every row, in turn, to one and the same view holder, as scrolling does, and reads each.
    private fun <H : RecyclerView.ViewHolder, T> RecyclerView.Adapter<H>.oneHolder(parent: ViewGroup, read: (View) -> T) =
        createViewHolder(parent, 0).let { h -> (0 until itemCount).map { bindViewHolder(h, it); read(h.itemView) } }

    @Test
    fun aRecycledRowShowsOnlyItsOwnChartCellsAndDigitLines() {
        val host = Robolectric.buildActivity(PlayGame::class.java).setup().get()
        val rv = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        val red = host.getColor(R.color.red)
        // Arguments go as close, a fixed "G", open, date. The middle cell joins the digit after
        // each dash, so "123-0" with "456-5" reads "05".
        fun r(open: String, close: String) = GraphModel.Result(close, "G", open, "2024-03-04")
        val chart = GraphAdapter(host, listOf(r("123-0", "456-5"), r("-", "456-4"), r("123-2", "456-5"))).oneHolder(rv) { v ->
            v.textOf(R.id.middle_txt) to listOf(R.id.left_txt, R.id.middle_txt, R.id.right_txt).map { v.findViewById<TextView>(it).currentTextColor == red }
        }
        // Only the first row is red. The third row, bound into the same holder after it, must have
        // lost the red, and a "-" result leaves the cell empty.
        assertEquals(listOf("05" to listOf(true, true, true), "" to listOf(false, false, false), "25" to listOf(false, false, false)), chart)

        // Reads only the close-digit line's visibility.
        val closeLine = { v: View -> v.findViewById<View>(R.id.close_digit).visibility }
        // The second argument is the close digit. It is "9" for the jodi bid and empty for the
        // single bid.
        fun bid(type: String, close: String) = BidHistoryModel.Result("1", close, "", "2024-03-05", "M", type, "3", "", "10", "Open")
        assertEquals(listOf(View.VISIBLE, View.GONE),
            BidHistoryAdapter(host, listOf(bid("JODI DIGIT", "9"), bid("SINGLE DIGIT", ""))).oneHolder(rv, closeLine))
        fun win(type: String, close: String) = WinHistoryModel.Result("1", close, "", "M", type, "3", "", "10", "Open", "90")
        assertEquals(listOf(View.VISIBLE, View.GONE),
            WinHistoryAdapter(host, listOf(win("JODI DIGIT", "9"), win("SINGLE DIGIT", ""))).oneHolder(rv, closeLine))
    }
}
