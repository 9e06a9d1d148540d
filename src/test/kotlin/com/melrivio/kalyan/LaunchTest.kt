/*
 * Checks the splash screen's forwarding. Without a saved login it must open Signup no sooner than
 * two seconds. With a saved login it must open Home on a cleared task.
 */
package com.melrivio.kalyan

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun withoutSavedLoginOpensSignupAfterTwoSeconds() {
        // Measured on the looper's clock: frames drawn meanwhile move it on too, so no fixed idle is exact.
        val start = SystemClock.uptimeMillis()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var started: Intent? = null
        // Polls in 50 ms looper steps for at most 3 s of looper time. Together with the check
        // below, the start must land between 2 and 3 s.
        while (started == null && SystemClock.uptimeMillis() - start < 3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            started = shadowOf(main).nextStartedActivity
        }
        assertTrue(SystemClock.uptimeMillis() - start >= 2000)
        assertEquals(Signup::class.java.name, started!!.component!!.className)
    }

    @Test
    fun withSavedLoginOpensHomeOnAClearedTask() {
        // A saved login alone switches the target from Signup to Home.
        loggedIn("9000000002")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        val home = shadowOf(main).nextStartedActivity
        assertEquals(Home::class.java.name, home.component!!.className)
        // The flags must equal exactly these two, with no others set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, home.flags)
    }
}
