package com.melrivio.kalyan

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.melrivio.kalyan.utils.CommonFunctions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.WalletRecord
import stubs.WithdrawRequest
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @Test
    fun walletShowsBalanceButtonsForActiveUsersAndBothHistoriesColoured() {
        val s = StandIn.server
        val phone = "9000000321"
        val today = LocalDate.now().toString()
        loggedIn(phone, 750)
        // The server answers requests on worker threads inside synchronized(this), so seeding
        // under the same lock keeps a request from reading the lists halfway through.
        synchronized(s) {
            // All records share one date, so the server's newestFirst returns them in reverse
            // order of adding, which is why Winning is expected first and Points Added last.
            for ((amount, remark) in listOf("500" to "Points Added", "100" to "Bid Points Deducted", "200" to "Points Withdraw", "90" to "Winning"))
                s.walletRecords += WalletRecord(phone, today, "10:00 AM", amount, remark, "750")
            for ((points, remark) in listOf("600" to "Rejected", "700" to "Approved", "800" to "Received",
                    "900" to "Transferred To Your Account", "1000" to "Pending"))
                s.withdrawRequests += WithdrawRequest(phone, today, points, remark, remark)
        }
        CommonFunctions.setUserActive("1")
        // The screen is built in the "mr" locale, yet the tab titles, remarks and amounts below
        // are still expected in English with the ₹ sign.
        val a = inLocale("mr") { Robolectric.buildActivity(WalletManager::class.java).setup().get() }
        val tabs = a.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Wallet History", "Withdraw History"), (0..1).map { tabs.getTabAt(it)!!.text })
        val lists = a.supportFragmentManager.fragments.map { it.requireView().findViewById<RecyclerView>(R.id.recycle) }
        // The balance and both adapters are only filled once the server answers, so the test polls
        // instead of asserting straight away.
        waitUntil { a.findViewById<TextView>(R.id.amount).text.toString() == "\u20B9 750" && lists.all { it.adapter != null } }
        // This maps each resolved colour int back to its resource id so a row's text colour can be
        // named; a colour outside these three makes the !! below throw.
        val colours = listOf(R.color.red, R.color.green, R.color.yellow).associateBy { a.getColor(it) }
        val rows = lists.map { rv ->
            val ad = rv.adapter!!
            (0 until ad.itemCount).map { i ->
                val v = ad.createViewHolder(rv, 0).also { ad.bindViewHolder(it, i) }.itemView
                val b = v.findViewById<TextView>(R.id.balance)
                "${v.findViewById<TextView>(R.id.remark).text} ${b.text} ${a.resources.getResourceEntryName(colours[b.currentTextColor]!!)}"
            }
        }
        // The expected colours are green for Winning and Points Added, red for withdraws and bids,
        // yellow for Pending, red for Rejected and green for the other statuses.
        assertEquals(listOf(listOf("Winning ₹ 90 green", "Points Withdraw ₹ 200 red", "Bid Points Deducted ₹ 100 red", "Points Added ₹ 500 green"),
            listOf("Pending ₹ 1000 yellow", "Transferred To Your Account ₹ 900 green", "Received ₹ 800 green", "Approved ₹ 700 green",
                "Rejected ₹ 600 red")), rows)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.l1).visibility)
        a.findViewById<View>(R.id.withdraw).performClick()
        assertEquals(Withdraw::class.java.name, nextStarted()!!.component!!.className)

        // A history whose view goes while its reload is on the way drops the answer with that view.
        val shown = lists.map { it.adapter }
        for (f in a.supportFragmentManager.fragments) {
            pullToRefresh(f.requireView().findViewById(R.id.refresh))
            a.supportFragmentManager.beginTransaction().detach(f).commitNow()
        }
        // Fifty rounds of a 20 ms sleep followed by idling the main looper give each reload about
        // a second to come back and run its main-thread callbacks.
        repeat(50) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        // Adapters are compared by identity, so any reload that installed a new adapter fails this
        // check.
        assertEquals(shown, lists.map { it.adapter })

        CommonFunctions.setUserActive("0")
        val inactive = Robolectric.buildActivity(WalletManager::class.java).setup().get()
        assertEquals(View.GONE, inactive.findViewById<View>(R.id.l1).visibility)
    }
}
