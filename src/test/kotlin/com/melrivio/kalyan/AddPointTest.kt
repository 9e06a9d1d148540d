package com.melrivio.kalyan

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddPointTest {
    /**
     * Without an activity that matches a default-category chooser intent, submitting launches
     * nothing, which the first test checks before calling this.
     */
    private fun AddPoint.registerPaymentApp() = shadowOf(packageManager).run {
        val app = ComponentName("com.example.upi", "com.example.upi.Pay")
        addActivityIfNotPresent(app)
        addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /**
     * Takes the started intent and returns RESULT_OK to the screen. A null response sends no data
     * intent at all, and any other value sends it under the "response" extra.
     */
    private fun AddPoint.pay(response: String?): Intent {
        findViewById<View>(R.id.submit).performClick()
        val started = shadowOf(this).nextStartedActivityForResult.intent
        shadowOf(this).receiveResult(started, Activity.RESULT_OK, response?.let { Intent().putExtra("response", it) })
        return started
    }

    @Test
    fun depositLimitsThenThePaymentAppsSuccessCreditsTheWallet() {
        val s = StandIn.server
        loggedIn("9000000331", 40)
        val a = Robolectric.buildActivity(AddPoint::class.java).setup().get()
        val point = a.findViewById<EditText>(R.id.point)
        val limits = "Enter minimum 100 points and maximum 50000 points."
        point.setText("99")
        // Submit is pressed repeatedly, because the limits are only known once the wallet request
        // has answered. 99 is below the minimum of 100.
        waitUntil { a.findViewById<View>(R.id.submit).performClick(); latestToast() == limits }
        ShadowToast.reset()
        // 50001 is one point above the 50000 maximum.
        point.setText("50001")
        a.findViewById<View>(R.id.submit).performClick()
        assertEquals(limits, latestToast())
        point.setText("500")
        a.findViewById<View>(R.id.submit).performClick()
        // 500 is within the limits, but no payment app is registered yet, so nothing is launched.
        assertNull(shadowOf(a).nextStartedActivityForResult)
        a.registerPaymentApp()
        // The started intent is a chooser; the payment URI is inside it under EXTRA_INTENT.
        val upi = a.pay("txnId=T1&responseCode=00&Status=SUCCESS&txnRef=1").getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data!!
        assertEquals("standin@upi Stand-in Payee 500 INR", listOf("pa", "pn", "am", "cu").joinToString(" ") { upi.getQueryParameter(it)!! })
        waitUntil { latestToast() == "Points added successfully" }
        // The account started at 40, so a 500-point deposit gives 540.
        assertEquals(540, s.users["9000000331"]!!.balance)
        // The amount field is emptied after a successful credit.
        assertEquals("", point.text.toString())
    }

    @Test
    fun quickAmountsHighlightTheChosenOneAndOnlyASuccessfulAnswerCredits() {
        val s = StandIn.server
        loggedIn("9000000332", 0)
        val a = Robolectric.buildActivity(AddPoint::class.java).setup().get()
        val point = a.findViewById<EditText>(R.id.point)
        val quick = listOf(R.id.five_hundred, R.id.thousand, R.id.two_thousand, R.id.five_thousand)
        // A highlighted quick-amount button has white text; the other three switch to the skin
        // color.
        fun highlighted() = quick.filter { a.findViewById<TextView>(it).currentTextColor == a.getColor(R.color.white) }
        for ((id, amount) in quick.zip(listOf("500", "1000", "2000", "5000"))) {
            a.findViewById<View>(id).performClick()
            assertEquals(amount, point.text.toString())
            assertEquals(listOf(id), highlighted())
            assertEquals(3, quick.count { a.findViewById<TextView>(it).currentTextColor == a.getColor(R.color.skin) })
        }
        // Typing an amount that none of the buttons offers clears every highlight.
        point.setText("1500")
        assertEquals(listOf<Int>(), highlighted())

        a.registerPaymentApp()
        // the first launch comes once get_wallet has given the limits
        waitUntil { a.findViewById<View>(R.id.submit).performClick(); shadowOf(a).peekNextStartedActivityForResult() != null }
        // Discards the launch from the polling loop, so each pay call below reads its own launch.
        shadowOf(a).nextStartedActivityForResult
        ShadowToast.reset()
        // A failure code, the literal txnId "null", a missing txnId, and no answer at all must
        // each credit nothing.
        for (answer in listOf("txnId=T2&responseCode=ZD&Status=FAILURE", "txnId=null&Status=SUCCESS", "txnRef=3&Status=SUCCESS", null))
            a.pay(answer)
        // The status is matched regardless of case: lowercase "success" with a real txnId still
        // credits.
        a.pay("txnId=T5&Status=success")
        waitUntil { latestToast() == "Points added successfully" }
        // Only two toasts follow the reset, one of them "Payment Failed", and a single 1500 credit
        // on a zero balance gives 1500.
        assertEquals("2 1500", "${ShadowToast.shownToastCount()} ${s.users["9000000332"]!!.balance}")
        assertTrue(ShadowToast.showedToast("Payment Failed"))
    }
}
