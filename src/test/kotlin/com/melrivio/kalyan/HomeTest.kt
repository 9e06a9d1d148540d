package com.melrivio.kalyan

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.Market

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Test
    fun showsWalletSliderAndMarketsRefreshesAndOpensWhatsApp() {
        loggedIn("9000000201", 150)
        // The expected id_num joins open pana, both digits and close pana: "138", "2", "8", "459"
        // become "138 - 28 - 459". Open and close at 11:59 PM, with both flags at "1", make the
        // row read Market Running.
        val late = Market("H6 Late", "11:59 PM", "11:59 PM", "1", "1", "138", "2", "8", "459")
        // With both flags at "0", this row must read Market Closed whatever the time.
        val off = Market("H6 Off", "05:00 PM", "07:00 PM", "0", "0")
        withMarketsAdded(late, off) {
            val home = openHome(150)
            val nav = home.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
            assertEquals("Test User" to "9000000201", nav.textOf(R.id.nav_head_name) to nav.textOf(R.id.nav_head_phone))
            val pager = home.findViewById<ViewPager2>(R.id.viewPager)
            waitUntil { pager.adapter?.itemCount == 3 }
            val rv = home.findViewById<RecyclerView>(R.id.recycle)
            // bindRowAt builds a fresh holder for each call, so each read reflects the current
            // adapter data.
            val row = bindRowAt(rv, StandIn.server.markets.indexOf(late))
            assertEquals(listOf("H6 Late", "138 - 28 - 459", "Open:\n 11:59 PM", "Close:\n 11:59 PM", "Market Running"),
                listOf(R.id.name, R.id.id_num, R.id.open, R.id.close, R.id.market).map { row.textOf(it) })
            assertEquals("Market Closed", bindRowAt(rv, StandIn.server.markets.indexOf(off)).textOf(R.id.market))
            // The running label must come out the same with the default locale switched to "ko".
            assertEquals("Market Running", inLocale("ko") { bindRowAt(rv, StandIn.server.markets.indexOf(late)).textOf(R.id.market) })

            // Only the server copy changes. The row shows "240" only after the refresh fetches
            // again.
            synchronized(StandIn.server) { late.open_pana = "240" }
            pullToRefresh(home.findViewById(R.id.refresh))
            waitUntil { bindRowAt(rv, StandIn.server.markets.indexOf(late)).textOf(R.id.id_num) == "240 - 28 - 459" }

            home.findViewById<View>(R.id.wp).performClick()
            val wp = nextStarted()!!
            assertEquals(Intent.ACTION_VIEW, wp.action)
            assertEquals("http://api.whatsapp.com/send?phone=${StandIn.server.settings["admin_wp"]}&text=", wp.dataString)
            // With strict checking, a start that no activity resolves fails. The second click must
            // then be caught and shown as a toast.
            shadowOf(home.application).checkActivities(true)
            home.findViewById<View>(R.id.wp).performClick()
            assertEquals("Whatsapp app not installed in your phone", latestToast())

            // The slider's timer ends with the activity: the old pager stays on its page.
            home.recreate()
            shadowOf(Looper.getMainLooper()).idle()
            val page = pager.currentItem
            // This is 3.1 s of wall time followed by an idle, so any timer still left from the old
            // activity gets the chance to post a page change to the old pager.
            Thread.sleep(3100)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(page, pager.currentItem)
        }
    }

    @Test
    fun inactiveUserHasNoMoneyButtonsOrMenuItemsUntilActivated() {
        // Status "0" marks the user inactive on both the server and the saved login.
        loggedIn("9000000202", 0, "0")
        val home = openHome(0)
        val money = listOf(R.id.add_points, R.id.withdraw, R.id.amount).map { home.findViewById<View>(it) }
        val menu = home.findViewById<NavigationView>(R.id.nav_view).menu
        val items = listOf(R.id.nav_wallet, R.id.nav_bid_history, R.id.nav_win_history, R.id.nav_game_rates, R.id.nav_payment_method)
            .map { menu.findItem(it) }
        assertTrue(money.all { it.visibility == View.GONE } && items.none { it.isVisible })
        // Only the server copy is activated. The screen must learn of it through the refresh
        // below.
        synchronized(StandIn.server) { StandIn.server.users["9000000202"]!!.status = "1" }
        pullToRefresh(home.findViewById(R.id.refresh))
        // The money views and all five drawer items must come back together.
        waitUntil { money.all { it.visibility == View.VISIBLE } && items.all { it.isVisible } }
    }
}
