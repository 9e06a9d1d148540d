package com.melrivio.kalyan

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.melrivio.kalyan.adapter.AddPlayGameAdapter
import com.melrivio.kalyan.model.AddGameModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddPlayGameTest {
    /**
     * setup() drives the activity through create, start and resume, so its views and adapter exist
     * when this returns.
     */
    private fun open(game: String, status: String = "Open"): AddPlayGame = Robolectric.buildActivity(AddPlayGame::class.java,
        Intent(RuntimeEnvironment.getApplication(), AddPlayGame::class.java).putExtra("game", game)
            .putExtra("parentGametitle", "H3 Market").putExtra("parentGameStatus", status)).setup().get()

    /**
     * Leaving digit or pana as an empty string clears that field, so every call starts from a
     * known state.
     */
    private fun AddPlayGame.add(digit: String, pana: String, points: String) {
        findViewById<EditText>(R.id.digit_txt).setText(digit)
        findViewById<EditText>(R.id.pana_txt).setText(pana)
        findViewById<EditText>(R.id.point).setText(points)
        findViewById<View>(R.id.add).performClick()
    }

    private fun AddPlayGame.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun addDeleteAndSubmitBidsThenTheListStartsAfresh() {
        val s = StandIn.server
        // The account starts with 1000 points; later balance checks are measured against this.
        loggedIn("9000000301", 1000)
        val a = open("SINGLE DIGIT")
        val rv = a.findViewById<RecyclerView>(R.id.recycle)
        a.add("4", "", "10")
        a.add("7", "", "25")
        // Measuring and laying out the RecyclerView creates its child rows, so getChildAt can
        // reach them.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        assertEquals(listOf("4", "7"), (0..1).map { rv.getChildAt(it).findViewById<TextView>(R.id.digit).text.toString() })
        // Two bids, 10 and 25 points, give a count of 2 and a total of 35.
        assertEquals("2 35", a.text(R.id.total_bid) + " " + a.text(R.id.total_point))
        rv.getChildAt(0).findViewById<View>(R.id.delete).performClick()
        // Deleting the first row (digit 4, 10 points) leaves one bid of 25.
        assertEquals("1 25", a.text(R.id.total_bid) + " " + a.text(R.id.total_point))
        a.findViewById<View>(R.id.submit).performClick()
        // Submitting asks for confirmation first; only the positive button sends the bids.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { latestToast() == "Bid placed successfully" }
        // Only the remaining 25-point bid is charged: 1000 − 25 = 975.
        assertEquals(975, s.users["9000000301"]!!.balance)
        // The bid list is read under the server's lock. open_digit and close_digit are joined, so
        // a single digit in the open session shows as just "7".
        assertEquals(listOf("H3 Market SINGLE DIGIT Open 7 25"), synchronized(s) { s.bids.filter { it.phone_number == "9000000301" }
            .map { "${it.game_name} ${it.game_type} ${it.session} ${it.open_digit}${it.close_digit} ${it.points_action}" } })
        // After a successful submit, the list and both totals are cleared back to zero.
        assertEquals("0 0 0", "${rv.adapter!!.itemCount} " + a.text(R.id.total_bid) + " " + a.text(R.id.total_point))
        val inserted = mutableListOf<Int>()
        // This observer records where new rows are inserted in the adapter that was just emptied.
        rv.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart }
        })
        a.add("5", "", "5")
        // The first add after the reset inserts at position 0 and counts from scratch: one bid of
        // 5 points.
        assertEquals("1 5 [0]", a.text(R.id.total_bid) + " " + a.text(R.id.total_point) + " " + inserted)
    }

    @Test
    fun eachGameTakesItsEntriesAndWrongEntriesAddNoRow() {
        StandIn.server
        val phone = "9000000302"
        loggedIn(phone)
        // Opens a fresh screen for each case, adds one 10-point bid and compares the adapter's
        // single model with the expected fields. The order is session, open digit, close digit,
        // open pana, close pana, then phone, market title and game.
        fun check(game: String, digit: String, pana: String, s: String, od: String, cd: String, op: String, cp: String,
                  row: String, status: String = "Open", switch: Boolean = false) {
            val a = open(game, status)
            // The half-sangam switch is set before adding, because it decides which side the digit
            // and pana go to.
            a.findViewById<Switch>(R.id.halfSangamSwitch).isChecked = switch
            a.add(digit, pana, "10")
            val ad = a.findViewById<RecyclerView>(R.id.recycle).adapter as AddPlayGameAdapter
            assertEquals(listOf(AddGameModel("10", s, od, cd, op, cp, phone, "H3 Market", game)), ad.list)
            // Creates and binds a row holder directly, so the row text can be read without laying
            // out the list.
            val vh = ad.createViewHolder(a.findViewById(R.id.recycle), 0).also { ad.bindViewHolder(it, 0) }
            assertEquals(row, listOf(R.id.digit, R.id.pana, R.id.type).joinToString(" ") { vh.itemView.findViewById<TextView>(it).text })
            // When the market's status is Close, the open-session option is hidden.
            if (status == "Close") assertEquals(View.GONE, a.findViewById<View>(R.id.open).visibility)
        }
        // SINGLE DIGIT under Close status puts the digit into the close digit with session Close.
        // The empty pana leaves a double space in the row text.
        check("SINGLE DIGIT", "3", "", "Close", "", "3", "", "", "3  Close", "Close")
        // A jodi "37" is split: 3 becomes the open digit and 7 the close digit.
        check("JODI DIGIT", "37", "", "Open", "3", "7", "", "", "37  Open")
        check("DOUBLE PANA", "", "112", "Open", "", "", "112", "", "112  Open")
        check("TRIPLE PANA", "", "777", "Close", "", "", "", "777", "777  Close", "Close")
        // Without the switch, half sangam stores digit 5 as the open digit and pana 128 as the
        // close pana. With the switch on, the next case stores them the other way round.
        check("HALF SANGAM", "5", "128", "Open", "5", "", "", "128", "5 128 Open")
        check("HALF SANGAM", "5", "128", "Open", "", "5", "128", "", "5 128 Open", switch = true)
        // Full sangam stores the three-digit "digit" as the open pana and the pana as the close
        // pana.
        check("FULL SANGAM", "138", "459", "Open", "", "", "138", "459", "138 459 Open")

        // Each rejected entry must show the given toast and leave the list empty. The toast queue
        // is reset first, so earlier cases cannot satisfy the check.
        fun reject(game: String, digit: String, pana: String, points: String = "10", toast: String = "Enter Digit") {
            ShadowToast.reset()
            val a = open(game)
            a.add(digit, pana, points)
            // The game name is the assertion message, so a failure shows which case broke.
            assertEquals(game, "$toast 0", "${latestToast()} ${a.findViewById<RecyclerView>(R.id.recycle).adapter!!.itemCount}")
        }
        reject("SINGLE DIGIT", "", "")
        // A one-digit jodi, a two-digit pana, a half sangam with no pana, and a two-digit
        // full-sangam pana are all refused with "Enter Digit".
        reject("JODI DIGIT", "3", "")
        reject("SINGLE PANA", "", "12")
        reject("HALF SANGAM", "5", "")
        reject("FULL SANGAM", "13", "459")
        // A valid digit with zero points fails on the points check instead.
        reject("SINGLE DIGIT", "3", "", "0", "Enter Points")
    }
}
