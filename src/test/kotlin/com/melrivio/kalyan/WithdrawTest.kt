package com.melrivio.kalyan

import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WithdrawTest {
    private fun open(phone: String, balance: Int, phonepe: String): Withdraw {
        val s = StandIn.server
        loggedIn(phone, balance)
        // Payment numbers are written to the server's User under its lock before the activity
        // exists, so the screen's first fetch already sees them.
        synchronized(s) { s.users[phone]!!.apply { phonepay = phonepe; paytm = "9000000392"; googlepay = "9000000393" } }
        val a = Robolectric.buildActivity(Withdraw::class.java).setup().get()
        waitUntil { a.findViewById<TextView>(R.id.mobile).text.toString() == phonepe && a.findViewById<TextView>(R.id.amount).text.toString() == "\u20B9 $balance" }
        return a
    }

    /**
     * Only this phone's requests are kept, so requests stored for other users never show up in
     * these checks.
     */
    private fun requests(phone: String) = synchronized(StandIn.server) { StandIn.server.withdrawRequests.filter { it.phone_number == phone }.map { it.points } }

    @Test
    fun withdrawToTheChosenMethodDebitsTheWalletAndRecordsARequest() {
        val a = open("9000000341", 2000, "9000000391")
        val mobile = a.findViewById<EditText>(R.id.mobile)
        a.findViewById<View>(R.id.google_pay_lay).performClick()
        assertEquals("9000000393", mobile.text.toString())
        a.findViewById<View>(R.id.paytm_lay).performClick()
        assertEquals("9000000392 ${View.VISIBLE} ${View.GONE}", "${mobile.text} ${a.findViewById<View>(R.id.paytmCheck).visibility} " +
            "${a.findViewById<View>(R.id.phonePayCheck).visibility}")
        a.findViewById<EditText>(R.id.withdraw_points).setText("600")
        a.findViewById<View>(R.id.submit).performClick()
        // 2000 − 600 = 1400; the toast text is the server's withdraw_request message, and the
        // balance line must follow the debit.
        waitUntil { latestToast() == "Withdraw request submitted" && a.findViewById<TextView>(R.id.amount).text.toString() == "\u20B9 1400" }
        assertEquals(1400, StandIn.server.users["9000000341"]!!.balance)
        assertEquals(listOf("600"), requests("9000000341"))
        assertEquals("", a.findViewById<EditText>(R.id.withdraw_points).text.toString())
    }

    @Test
    fun numberMustHaveTenCharactersAndPointsStayWithinTheLimits() {
        // The PhonePe number here has nine characters, so leaving the field as filled in (mobile
        // null) must already be refused.
        val a = open("9000000342", 30000, "900000034")
        fun submit(mobile: String?, points: String): String? {
            // Clearing Robolectric's recorded toasts makes the returned toast come from this
            // submit only.
            ShadowToast.reset()
            mobile?.let { a.findViewById<EditText>(R.id.mobile).setText(it) }
            a.findViewById<EditText>(R.id.withdraw_points).setText(points)
            a.findViewById<View>(R.id.submit).performClick()
            return latestToast()
        }
        for (mobile in listOf(null, "", "90000003421")) assertEquals("Please add payment method", submit(mobile, "600"))
        // The limits are 500 to 25000. With a 30000 balance, 25001 is refused by the limit and not
        // by the balance.
        for (points in listOf("", "499", "25001")) assertEquals("Please add points between 500 and 25000", submit("9000000342", points))
        assertEquals(30000, StandIn.server.users["9000000342"]!!.balance)
        assertEquals(listOf<String>(), requests("9000000342"))
    }
}
