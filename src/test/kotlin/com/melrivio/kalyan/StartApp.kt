/*
 * Runs as a single Robolectric test. It builds the activity named by the launcher intent, gives it
 * two seconds of looper time, builds whatever it started with that intent, and prints each
 * screen's class name.
 */
package com.melrivio.kalyan

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Not a test (surefire's default names leave it out): the README's start command. Launches the
 * manifest's launcher in Robolectric against the stand-in and prints the screen it reached.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        if (System.getProperty("kalyan.server") == null) println("Stand-in server on " + StandIn.server.url)
        val app = RuntimeEnvironment.getApplication()
        val main = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        println("Started " + main.javaClass.simpleName)
        // Two seconds is enough for the splash to forward, matching the wait LaunchTest uses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // If nothing was started, the launcher activity itself is reported.
        val screen = nextStarted()?.let { launch(it) } ?: main
        println("Reached screen: " + screen.javaClass.simpleName)
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
}
