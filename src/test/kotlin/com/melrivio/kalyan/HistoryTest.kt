package com.melrivio.kalyan

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.Bid
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    /**
     * ISO yyyy-MM-dd. Bids with a blank date get this value, and its first eight characters plus
     * "01" give the screen's default start date.
     */
    private val today = LocalDate.now().toString()

    /**
     * Each string splits into exactly seven fields: date, game type, session, then four digit
     * fields passed to Bid in order. The expected rows match those four to open digit, close
     * digit, open pana and close pana. For example, ",HALF SANGAM,Open,NA,8,138,NA" shows as
     * "Close Digit : 8|Open Pana : 138".
     */
    private fun addBids(phone: String, market: String, vararg b: String) = synchronized(StandIn.server) {
        for (f in b.map { it.split(",") })
            StandIn.server.bids += Bid("h3", phone, f[0].ifEmpty { today }, market, f[1], f[2], f[3], f[4], f[5], f[6], "10")
    }

    // Rows bound one by one: the digit lines, the winning line when there is one, session and points.
    private fun rows(a: Activity, n: Int): List<String> {
        // Both too few and too many rows keep this from holding, so a wrong count ends in
        // waitUntil's timeout rather than a wrong list.
        val rv = a.findViewById<RecyclerView>(R.id.recycle)
        waitUntil { rv.adapter?.itemCount == n }
        val ad = rv.adapter!!
        return (0 until n).map { i ->
            val v = ad.createViewHolder(rv, 0).also { ad.bindViewHolder(it, i) }.itemView
            // Fields that are absent or not VISIBLE are dropped, and this list's order fixes the
            // order of the joined parts.
            listOf(R.id.game_name, R.id.open_digit, R.id.close_digit, R.id.winningPoint, R.id.session, R.id.points)
                .mapNotNull { v.findViewById<TextView>(it)?.takeIf { t -> t.visibility == View.VISIBLE }?.text }.joinToString("|")
        }
    }

    private fun pickRange(a: Activity) {
        // The start picker gets day 1 and the end picker day 10. updateDate's month is zero-based,
        // so 2 is March, which gives the dates asserted below.
        for ((id, day) in listOf(R.id.from_date to 1, R.id.end_date to 10)) {
            a.findViewById<View>(id).performClick()
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            picker.updateDate(2024, 2, day)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Idling lets the dialog's callback write the date into its text view before the next
            // picker opens.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("2024-03-01 2024-03-10", a.findViewById<TextView>(R.id.from_date).text.toString() + " " +
            a.findViewById<TextView>(R.id.end_date).text)
        // Submitting makes the screen fetch again for the picked range. rows then waits for the
        // new count.
        a.findViewById<View>(R.id.submit).performClick()
    }

    @Test
    fun bidHistoryListsThisMonthsBidsPerGameTypeThenAPickedRange() {
        loggedIn("9000000311")
        // Only the first bid carries a fixed date. The other seven fall on today and so inside
        // this month's default range.
        addBids("9000000311", "H3 Market", "2024-03-05,SINGLE DIGIT,Open,4,,,",
            ",SINGLE DIGIT,Close,,6,,", ",JODI DIGIT,Open,3,7,,", ",JODI DIGIT,Open,3,NA,,", ",SINGLE PANA,Close,,, ,459",
            ",HALF SANGAM,Open,2,,,459", ",HALF SANGAM,Open,NA,8,138,NA", ",FULL SANGAM,Open,,,138,459")
        val a = inLocale("mr") { Robolectric.buildActivity(BidHistory::class.java).setup().get() }
        // The default range runs from the first of the current month to today.
        assertEquals("${today.substring(0, 8)}01 $today", a.findViewById<TextView>(R.id.from_date).text.toString() + " " +
            a.findViewById<TextView>(R.id.end_date).text)
        // Seven rows appear, last-added first. "NA" and a lone space count as absent, so the JODI
        // with "NA" shows only its open digit and the SINGLE PANA shows only its close pana.
        assertEquals(listOf("FULL SANGAM)|Open Pana : 138|Close Pana : 459|Session : Open",
            "HALF SANGAM)|Close Digit : 8|Open Pana : 138|Session : Open", "HALF SANGAM)|Open Digit : 2|Close Pana : 459|Session : Open",
            "SINGLE PANA)|Close Pana : 459|Session : Close", "JODI DIGIT)|Open Digit : 3|Session : Open",
            "JODI DIGIT)|Open Digit : 3|Close Digit : 7|Session : Open", "SINGLE DIGIT)|Close Digit : 6|Session : Close")
            .map { "H3 Market ($it|10 Points" }, rows(a, 7))
        pickRange(a)
        assertEquals(listOf("H3 Market (SINGLE DIGIT)|Open Digit : 4|Session : Open|10 Points"), rows(a, 1))
    }

    @Test
    fun winHistoryListsTheBidsThatMatchTheDeclaredResultWithTheirWinnings() {
        loggedIn("9000000312")
        // Of this month's seven bids, only the one with open digit 3 is missing from the expected
        // rows. The duplicate digit-2 single bid shows once.
        addBids("9000000312", "Demo Morning", "2024-03-05,SINGLE DIGIT,Open,2,,,", ",SINGLE DIGIT,Open,3,,,",
            ",SINGLE DIGIT,Open,2,,,", ",JODI DIGIT,Open,2,8,,", ",SINGLE PANA,Close,,,,459", ",HALF SANGAM,Open,2,,,459",
            ",HALF SANGAM,Open,NA,8,138,NA", ",FULL SANGAM,Open,,,138,459")
        val a = inLocale("mr") { Robolectric.buildActivity(WinHistory::class.java).setup().get() }
        // Winnings scale the 10-point stake by 10000, 1000, 140, 90 and 9 for full sangam, half
        // sangam, single pana, jodi and single digit.
        assertEquals(listOf("FULL SANGAM)|Open Pana : 138|Close Pana : 459|Winning : 100000 Points|Session : Open",
            "HALF SANGAM)|Close Digit : 8|Open Pana : 138|Winning : 10000 Points|Session : Open",
            "HALF SANGAM)|Open Digit : 2|Close Pana : 459|Winning : 10000 Points|Session : Open",
            "SINGLE PANA)|Close Pana : 459|Winning : 1400 Points|Session : Close",
            "JODI DIGIT)|Open Digit : 2|Close Digit : 8|Winning : 900 Points|Session : Open",
            "SINGLE DIGIT)|Open Digit : 2|Winning : 90 Points|Session : Open").map { "Demo Morning ($it|10 Points" }, rows(a, 6))
        pickRange(a)
        assertEquals(listOf("Demo Morning (SINGLE DIGIT)|Open Digit : 2|Winning : 90 Points|Session : Open|10 Points"), rows(a, 1))
    }
}
