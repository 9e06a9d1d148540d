package com.melrivio.kalyan

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameRateTest {
    @Test
    fun ratesShowTypeAndRangeAndTheLastRowHidesItsDivider() {
        // Takes a copy under the server's lock, so the expected rows cannot change while they are
        // compared.
        val rates = synchronized(StandIn.server) { StandIn.server.rates.toList() }
        val rv = Robolectric.buildActivity(GameRate::class.java).setup().get().findViewById<RecyclerView>(R.id.recycle)
        // The list fills asynchronously, so the test waits until the adapter holds every rate.
        waitUntil { rv.adapter?.itemCount == rates.size }
        rates.forEachIndexed { i, r ->
            val row = bindRowAt(rv, i)
            // For a range of 10 to 100 the limit cell reads "10 - 100". The divider is GONE only
            // at lastIndex.
            assertEquals(listOf(r.type, "${r.min_value} - ${r.max_value}", if (i == rates.lastIndex) View.GONE else View.VISIBLE),
                listOf(row.textOf(R.id.title), row.textOf(R.id.limit), row.findViewById<View>(R.id.view).visibility))
        }
    }
}
