package com.melrivio.kalyan

import android.content.Intent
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
import org.robolectric.shadows.ShadowDialog
import stubs.User

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    /**
     * The user is added under the server's lock, since the server is also used from request
     * threads.
     */
    private fun otpScreen(phone: String): OtpVerify {
        synchronized(StandIn.server) { StandIn.server.users[phone] = User("Mira", "secret1") }
        val f = Robolectric.buildActivity(ForgotPassword::class.java).setup().get()
        f.findViewById<EditText>(R.id.mobile).setText(phone)
        f.findViewById<View>(R.id.buttonVerifyOTP).performClick()
        var otp: Intent? = null
        // Polls until a started intent appears and keeps it, because the launch only follows the
        // server's answer.
        waitUntil { nextStarted()?.also { otp = it } != null }
        assertEquals(OtpVerify::class.java.name, otp!!.component!!.className)
        val a = Robolectric.buildActivity(OtpVerify::class.java, otp).setup().get()
        // Waits until the latest dialog has been dismissed, which marks the end of the
        // code-sending request.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == false }
        return a
    }

    private fun enter(a: OtpVerify, code: String) {
        a.findViewById<EditText>(R.id.otp_view).setText(code)
        a.findViewById<View>(R.id.buttonVerifyOTP).performClick()
    }

    @Test
    fun codeFromSmsOpensChangePassword() {
        val a = otpScreen("9000000121")
        // The screen adds the +91 prefix to the entered number.
        assertTrue(a.findViewById<TextView>(R.id.sub_txt).text.startsWith("We sent a otp to +919000000121"))
        val code = StandIn.server.users["9000000121"]!!.otp.toString()
        // The gateway must hold a session for the prefixed number carrying the same code the
        // server stored.
        assertTrue(StandIn.server.smsSessions.values.any { it.phone == "+919000000121" && it.otp == code })
        enter(a, code)
        var next: Intent? = null
        waitUntil { nextStarted()?.also { next = it } != null }
        assertEquals(ChangePassword::class.java.name, next!!.component!!.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun forgotAndOtpRules() {
        val f = Robolectric.buildActivity(ForgotPassword::class.java).setup().get()
        val mobile = f.findViewById<EditText>(R.id.mobile)
        val send = f.findViewById<View>(R.id.buttonVerifyOTP)
        send.performClick()
        // An empty number is refused before any request is sent.
        assertEquals(f.getString(R.string.field_blank), latestToast())
        // Nine digits fail the mobile-number format check.
        mobile.setText("900000012")
        send.performClick()
        assertEquals(f.getString(R.string.mobile_validate), latestToast())
        // A well-formed number with no account is refused by the server, and nothing is launched.
        mobile.setText("9000000129")
        send.performClick()
        waitUntil { latestToast() == "Mobile number not registered" }
        assertNull(nextStarted())

        val a = otpScreen("9000000122")
        val code = StandIn.server.users["9000000122"]!!.otp
        // A three-digit code fails the local length check.
        enter(a, "123")
        assertEquals(a.getString(R.string.enter_valid_otp), latestToast())
        // Uses a wrong four-digit code, one more than the real one, with 9999 wrapping to 1000 so
        // the length stays valid.
        enter(a, (if (code == 9999) 1000 else code + 1).toString())
        waitUntil { latestToast() == a.getString(R.string.something_wrong) }
        assertNull(nextStarted())

        // The gateway refuses "+91+91…", so no code was sent and Verify has no session to check.
        val unsent = otpScreen("+919000000123")
        // Fails with something_wrong even though the code is well formed.
        enter(unsent, "1234")
        assertEquals(unsent.getString(R.string.something_wrong), latestToast())
        assertNull(nextStarted())
    }
}
