package com.melrivio.kalyan

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.melrivio.kalyan.utils.CommonFunctions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.User

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private fun login(mobile: String, pass: String): Login {
        // Re-registered on every call, so each attempt sees the same name and password.
        synchronized(StandIn.server) { StandIn.server.users["9000000111"] = User("Ravi", "secret1") }
        val a = Robolectric.buildActivity(Login::class.java).setup().get()
        a.findViewById<EditText>(R.id.mobile).setText(mobile)
        a.findViewById<EditText>(R.id.password).setText(pass)
        a.findViewById<View>(R.id.login).performClick()
        return a
    }

    @Test
    fun rightPasswordSavesLoginAndStartsHome() {
        val a = login("9000000111", "secret1")
        var home: Intent? = null
        waitUntil { nextStarted()?.also { home = it } != null }
        assertEquals(Home::class.java.name, home!!.component!!.className)
        assertEquals("Ravi", CommonFunctions.getLogin(a)!!.data!!.name)
    }

    @Test
    fun loginRules() {
        // A lone space in the mobile field counts as blank.
        val a = login(" ", "secret1")
        val check = { m: String, p: String, msg: String ->
            login(m, p)
            assertEquals(msg, latestToast())
        }
        assertEquals(a.getString(R.string.field_blank), latestToast())
        check("9000000111", " ", a.getString(R.string.field_blank))
        // Nine digits and fifteen digits both fail the mobile rule. Ten digits pass it, as the
        // next check shows.
        check("900000011", "secret1", a.getString(R.string.mobile_validate))
        check("900000011100000", "secret1", a.getString(R.string.mobile_validate))
        // "abc" passes the blank and mobile checks but fails the password rule.
        check("9000000111", "abc", a.getString(R.string.password_validate))
        // A well-formed but wrong password passes local checks and is refused only by the server.
        login("9000000111", "wrong1")
        waitUntil { latestToast() == "Invalid mobile number or password" }
        assertNull(nextStarted())
        assertNull(CommonFunctions.getLogin(a))
    }

    @Test
    fun forgotOpensWhatsAppAndSignupOpensSignup() {
        val a = Robolectric.buildActivity(Login::class.java).setup().get()
        a.findViewById<View>(R.id.forgot).performClick()
        val view = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertTrue(view.dataString!!.startsWith("http://api.whatsapp.com/send?phone="))
        a.findViewById<View>(R.id.signup).performClick()
        assertEquals(Signup::class.java.name, nextStarted()!!.component!!.className)
        // Strict activity checking makes the next chat-link start fail unresolved, which the
        // screen must report as a toast.
        shadowOf(a.application).checkActivities(true)
        a.findViewById<View>(R.id.forgot).performClick()
        assertEquals("Whatsapp app not installed in your phone", latestToast())
    }
}
