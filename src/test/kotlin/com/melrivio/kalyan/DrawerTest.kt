/*
 * Robolectric tests of the home screen's navigation drawer. Each menu id is fired through
 * performIdentifierAction, and the next started intent shows which screen or external action it
 * triggers. The second test covers sharing, rating with a fallback from the store scheme to a web
 * link, and logging out.
 */
package com.melrivio.kalyan

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.google.android.material.navigation.NavigationView
import com.melrivio.kalyan.utils.CommonFunctions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    @Test
    fun eachMenuItemOpensItsScreen() {
        loggedIn("9000000211", 0)
        // openHome(0) starts the home screen for the signed-in account. The drawer's menu is
        // driven directly, without opening the drawer.
        val menu = openHome(0).findViewById<NavigationView>(R.id.nav_view).menu
        mapOf(R.id.nav_profile to ProfileLayout::class, R.id.nav_wallet to WalletManager::class,
            R.id.nav_bid_history to BidHistory::class, R.id.nav_win_history to WinHistory::class,
            R.id.nav_game_rates to GameRate::class, R.id.nav_payment_method to PaymentMethod::class,
            R.id.nav_change_password to ChangePassword::class).forEach { (id, screen) ->
            menu.performIdentifierAction(id, 0)
            assertEquals(screen.java.name, nextStarted()!!.component!!.className)
        }
    }

    @Test
    fun shareRateAndLogout() {
        loggedIn("9000000212", 0)
        val home = openHome(0)
        val menu = home.findViewById<NavigationView>(R.id.nav_view).menu
        menu.performIdentifierAction(R.id.nav_share_frnds, 0)
        val chooser = nextStarted()!!
        // Sharing starts a chooser wrapping an ACTION_SEND intent whose text holds the app's store
        // link.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_CHOOSER to Intent.ACTION_SEND, chooser.action to send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=com.melrivio.kalyan"))

        menu.performIdentifierAction(R.id.nav_rate_app, 0)
        assertEquals("market://details?id=com.melrivio.kalyan", nextStarted()!!.dataString)
        val web = "http://play.google.com/store/apps/details?id=com.melrivio.kalyan"
        // With activity checks on, an intent that nothing resolves throws instead of starting.
        // Only the web URL is given a resolver, so the market link fails and the screen falls back
        // to the web link.
        shadowOf(home.application).checkActivities(true)
        shadowOf(home.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(web)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        menu.performIdentifierAction(R.id.nav_rate_app, 0)
        assertEquals(web, nextStarted()!!.dataString)

        // Logout clears the saved login, starts Login with FLAG_ACTIVITY_CLEAR_TASK and finishes
        // the home screen.
        menu.performIdentifierAction(R.id.nav_logout, 0)
        assertNull(CommonFunctions.getLogin(home))
        val login = nextStarted()!!
        assertEquals(Login::class.java.name, login.component!!.className)
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 && home.isFinishing)
    }
}
