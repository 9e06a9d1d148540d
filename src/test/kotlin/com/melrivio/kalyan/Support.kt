package com.melrivio.kalyan

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melrivio.kalyan.adapter.GameListAdapter
import com.melrivio.kalyan.model.LoginModel
import com.melrivio.kalyan.utils.CommonFunctions
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.Market
import stubs.StandInServer
import stubs.User
import java.io.File
import java.util.Locale

/** One stand-in for the whole run: RetrofitInstance reads kalyan.server once, on first use. */
object StandIn {
    val server: StandInServer by lazy {
        // The fixture path is relative to the working directory. The property is set only after
        // the server starts, so it carries the live url.
        StandInServer(File("stubs/standin-data.json").readText()).start()
            .also { System.setProperty("kalyan.server", it.url) }
    }
}

/** Lets the stand-in answer: idles the main looper until [done] holds (10 s at most). */
fun waitUntil(done: () -> Boolean) {
    // The deadline is wall time, not looper time, because answers come from server threads.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // Idling before the check lets already-posted callbacks update the screen first.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for the screen" }
        // The short sleep gives the server threads time to answer.
        Thread.sleep(10)
    }
}

/** Registers [phone] on the stand-in and saves its login with the app's own saveLogin. */
fun loggedIn(phone: String, balance: Int = 0, status: String = "1"): LoginModel {
    val server = StandIn.server
    // Registers the user with password "secret1" under the server's lock.
    synchronized(server) { server.users[phone] = User("Test User", "secret1", balance, status) }
    // The saved login carries the same name, phone, status and balance, so screens agree with the
    // server before any fetch.
    val data = LoginModel.Data("", "", "", "Test User", "", phone, "", status, balance.toString(), null)
    val model = LoginModel(data, "1", null)
    CommonFunctions.saveLogin(RuntimeEnvironment.getApplication(), model)
    return model
}

fun pullToRefresh(refresh: SwipeRefreshLayout) {
    // The private mListener field holds the screen's refresh listener. Calling it directly runs
    // the refresh without a swipe gesture, and the cast fails if no listener was set.
    val f = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (f.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** Runs [block] with the device's default locale set to [tag], then puts the old one back. */
fun <T> inLocale(tag: String, block: () -> T): T {
    val old = Locale.getDefault()
    Locale.setDefault(Locale.forLanguageTag(tag))
    // The old locale is restored even if block throws.
    try { return block() } finally { Locale.setDefault(old) }
}

fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

/**
 * Each call takes the intent off the queue, so a second call returns the next start or null.
 */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

@Suppress("UNCHECKED_CAST")
fun bindRowAt(rv: RecyclerView, pos: Int): View {
    val a = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    // Uses the position's view type, so adapters with several row kinds get the right holder. Each
    // call builds a new holder.
    return a.createViewHolder(rv, a.getItemViewType(pos)).also { a.bindViewHolder(it, pos) }.itemView
}

fun View.textOf(id: Int) = findViewById<TextView>(id).text.toString()

fun withMarketsAdded(vararg m: Market, block: () -> Unit) {
    val s = StandIn.server
    synchronized(s) { s.markets.addAll(m) }
    // The added markets are removed even if block fails, so later tests see the original list.
    try { block() } finally { synchronized(s) { s.markets.removeAll(m.toSet()) } }
}

/** Home for the saved login, once the wallet and the game rows have arrived. */
fun openHome(balance: Int): Home {
    val home = Robolectric.buildActivity(Home::class.java).setup().get()
    val rv = home.findViewById<RecyclerView>(R.id.recycle)
    // Waits for the wallet to show the expected balance and for the game adapter's marketOpen to
    // be set. Rows bound before then would lack their open state.
    waitUntil { home.findViewById<TextView>(R.id.amount).text.toString() == "\u20B9 $balance" && (rv.adapter as? GameListAdapter)?.marketOpen != null }
    return home
}
