/*
 * Covers getting to a game: a home row leads to Graph or PlayGame, and a PlayGame tile leads to
 * AddPlayGame with the game, market and session. Direct tests of GameListAdapter use one market
 * that opens at 10:00 AM and closes at 11:00 AM. A clock time of 9:30 routes to the open session,
 * 10:30 to the close session, and 11:30 to a closed toast. A status of "0", or an inactive user,
 * stops routing.
 */
package com.melrivio.kalyan

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrivio.kalyan.adapter.GameListAdapter
import com.melrivio.kalyan.model.GameModel
import com.melrivio.kalyan.utils.CommonFunctions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.Market
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PlayGameTest {
    private fun tiles(intent: Intent) =
        Robolectric.buildActivity(PlayGame::class.java, intent).setup().get().findViewById<RecyclerView>(R.id.recycle)

    @Test
    fun gameRowBeforeOpenLeadsToOpenGamesAndATileToAddPlayGame() {
        loggedIn("9000000221", 0)
        val late = Market("P8 Late", "11:59 PM", "11:59 PM", "1", "1")
        withMarketsAdded(late) {
            // An 11:59 PM market has not opened yet at nearly any test time, so the row starts the
            // open session.
            val row = bindRowAt(openHome(0).findViewById(R.id.recycle), StandIn.server.markets.indexOf(late))
            row.findViewById<View>(R.id.dayview).performClick()
            val graph = nextStarted()!!
            assertEquals(Graph::class.java.name to "P8 Late", graph.component!!.className to graph.getStringExtra("name"))
            row.performClick()
            val play = nextStarted()!!
            assertEquals(PlayGame::class.java.name to "Open", play.component!!.className to play.getStringExtra("status"))
            val games = tiles(play)
            // The open session lists seven game tiles. The close session lists four, as checked
            // below.
            assertEquals(7, games.adapter!!.itemCount)
            // The tile at index 1 is JODI DIGIT, which is passed on as the "game" extra.
            bindRowAt(games, 1).performClick()
            val add = nextStarted()!!
            assertEquals(AddPlayGame::class.java.name, add.component!!.className)
            assertEquals(listOf("JODI DIGIT", "P8 Late", "Open"),
                listOf("game", "parentGametitle", "parentGameStatus").map { add.getStringExtra(it) })
        }
    }

    /**
     * PlayGame is used only as a context and host for a detached list with its own layout manager.
     */
    private val host by lazy { Robolectric.buildActivity(PlayGame::class.java).setup().get() }
    private val rv by lazy { RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) } }
    /**
     * Returns today at h:m, keeping the current seconds.
     */
    private fun at(h: Int, m: Int) = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, h); set(Calendar.MINUTE, m) }
    private fun row(status: String, now: Calendar, open: Boolean = true): View {
        // Close time "11:00 AM" comes third and open time "10:00 AM" last. The status given here
        // goes fourth.
        val game = GameModel.Result("8", "459", "11:00 AM", status, "R8", "1", "2", "138", "10:00 AM")
        // A fresh adapter on every call, so no row state carries over between cases.
        rv.adapter = GameListAdapter(host, listOf(game)).apply { marketIsOpen(now, open) }
        return bindRowAt(rv, 0)
    }

    @Test
    fun gameRowRoutesByTimeAndStatus() {
        // The user must be active, because rows of inactive users neither route nor toast.
        CommonFunctions.setUserActive("1")
        row("1", at(9, 30)).performClick()
        assertEquals("Open", nextStarted()!!.getStringExtra("status"))
        row("1", at(10, 30)).performClick()
        val close = nextStarted()!!
        assertEquals(PlayGame::class.java.name to "Close", close.component!!.className to close.getStringExtra("status"))
        assertEquals(4, tiles(close).adapter!!.itemCount)
        // Both past closing with status "1" and within hours with status "0" give the toast and
        // start nothing.
        for ((status, now) in listOf("1" to at(11, 30), "0" to at(10, 30))) {
            ShadowToast.reset()
            row(status, now).performClick()
            assertEquals("Market Closed!", latestToast())
            assertNull(nextStarted())
        }
    }

    @Test
    fun rowStatusTextAndBackgroundAndInactiveRows() {
        CommonFunctions.setUserActive("1")
        // createdFromResId tells which drawable resource the label's background came from.
        fun status(r: View) = r.textOf(R.id.market) to shadowOf(r.findViewById<View>(R.id.market).background).createdFromResId
        assertEquals("Market Running" to R.drawable.greendbg, status(row("1", at(10, 30))))
        val closed = "Market Closed" to R.drawable.redbg
        assertEquals(listOf(closed, closed, closed),
            listOf(row("1", at(11, 30)), row("1", at(10, 30), false), row("0", at(10, 30))).map { status(it) })
        CommonFunctions.setUserActive("0")
        val r = row("1", at(9, 30))
        // For an inactive user the label is GONE and the play view INVISIBLE. Clicking then starts
        // nothing and shows no toast.
        assertEquals(View.GONE to View.INVISIBLE, r.findViewById<View>(R.id.market).visibility to r.findViewById<View>(R.id.play).visibility)
        r.performClick()
        assertNull(nextStarted())
        assertNull(latestToast())
    }
}
