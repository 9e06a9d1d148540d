package com.melrivio.kalyan

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrivio.kalyan.adapter.GraphAdapter
import com.melrivio.kalyan.model.GraphModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GraphTest {
    /**
     * Order: date, open pana, jodi, close pana.
     */
    private val cells = listOf(R.id.date, R.id.left_txt, R.id.middle_txt, R.id.right_txt)

    @Test
    fun chartOfAMarketInSevenColumnsWithTitleAndCopyright() {
        loggedIn("9000000231", 0)
        val app = RuntimeEnvironment.getApplication()
        // The market name arrives in the "name" extra and picks which chart rows are fetched.
        val graph = Robolectric.buildActivity(Graph::class.java, Intent(app, Graph::class.java).putExtra("name", "Demo Morning")).setup().get()
        val rv = graph.findViewById<RecyclerView>(R.id.recycle)
        val rows = synchronized(StandIn.server) { StandIn.server.chart.filter { it.game_name == "Demo Morning" } }
        waitUntil { rv.adapter?.itemCount == rows.size }
        // Seven columns, one per day of the week.
        assertEquals(7, (rv.layoutManager as GridLayoutManager).spanCount)
        assertEquals("${app.getString(R.string.app_name)} Demo Morning Result Chart", graph.findViewById<TextView>(R.id.result_title).text.toString())
        val copyright = graph.findViewById<TextView>(R.id.copyright_text)
        assertTrue(copyright.visibility == View.VISIBLE && copyright.text.toString() == app.getString(R.string.copyright))
        val first = rows[0]
        // For an open of "123-4" and a close of "456-7", the cells read "123", "47" and "456". The
        // jodi joins the last character of each side.
        assertEquals(listOf(first.open_number.take(3), first.open_number.last().toString() + first.close_number.last(), first.close_number.take(3)),
            cells.drop(1).map { bindRowAt(rv, 0).textOf(it) })
    }

    @Test
    fun cellsShowStarsForMissingSidesAndRedJodis() {
        // The PlayGame activity serves only as a context for the adapter and the color lookups.
        val host = Robolectric.buildActivity(PlayGame::class.java).setup().get()
        val rv = RecyclerView(host).apply { layoutManager = GridLayoutManager(host, 7) }
        // The Result constructor takes close first, then the game id, open and date.
        fun r(open: String, close: String, date: String) = GraphModel.Result(close, "G10", open, date)
        rv.adapter = GraphAdapter(host, listOf(r("123-0", "456-5", "2024-03-04"), r("123-1", "456-2", "2024-03-05"), r("", "-", "2024-03-06")))
        val red = host.getColor(R.color.red)
        val rows = (0..2).map { p -> bindRowAt(rv, p).let { v -> cells.map { v.findViewById<TextView>(it) } } }
        // The date cell shows the short weekday, a line break, then the day, month and year in
        // parentheses.
        assertEquals(listOf("Mon\n(04 Mar 2024)", "123", "05", "456"), rows[0].map { it.text.toString() })
        // In the first row all three number cells are red; in the second row none are.
        assertTrue(rows[0].drop(1).all { it.currentTextColor == red })
        assertEquals("12", rows[1][2].text.toString())
        assertTrue(rows[1].drop(1).none { it.currentTextColor == red })
        // An empty open and a close of "-" both render as "***".
        assertEquals("***" to "***", rows[2][1].text.toString() to rows[2][3].text.toString())
    }
}
