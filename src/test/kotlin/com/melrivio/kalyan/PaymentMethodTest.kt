/*
 * Checks the payment-method screen. It loads with PhonePe selected, showing the number stored on
 * the server. Tapping the Paytm and Google Pay tabs switches the title and the field. Each
 * malformed number gives the mobile toast. A valid submit stores all three numbers on the server.
 */
package com.melrivio.kalyan

import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PaymentMethodTest {
    @Test
    fun eachMethodShowsItsNumberAndSubmitStoresAllThree() {
        val s = StandIn.server
        val phone = "9000000351"
        loggedIn(phone)
        // Google Pay is left unset, so its tab shows an empty field.
        synchronized(s) { s.users[phone]!!.apply { phonepay = "9000000391"; paytm = "9000000392" } }
        val a = Robolectric.buildActivity(PaymentMethod::class.java).setup().get()
        val mobile = a.findViewById<EditText>(R.id.mobile)
        waitUntil { mobile.text.toString() == "9000000391" }
        val shown = mutableListOf("${a.supportActionBar!!.title} ${mobile.text}")
        for (id in listOf(R.id.paytm_lay, R.id.google_pay_lay)) {
            a.findViewById<View>(id).performClick()
            shown += "${a.supportActionBar!!.title} ${mobile.text}"
        }
        assertEquals(listOf("Add PhonePe 9000000391", "Add Paytm 9000000392", "Add Google Pay "), shown)
        // Empty, nine-digit and eleven-digit numbers all fail the same mobile rule.
        for (wrong in listOf("", "900000039", "90000003933")) {
            // Resetting keeps a toast from the previous round from matching.
            ShadowToast.reset()
            mobile.setText(wrong)
            a.findViewById<View>(R.id.submit).performClick()
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.mobile_validate), latestToast())
        }
        mobile.setText("9000000393")
        a.findViewById<View>(R.id.submit).performClick()
        waitUntil { latestToast() == "Payment method updated" }
        // Submit sends all three numbers, though only the Google Pay one was typed on this screen.
        assertEquals("9000000391 9000000392 9000000393", s.users[phone]!!.run { "$phonepay $paytm $googlepay" })
    }
}
