package com.melrivio.kalyan

import android.view.View
import com.melrivio.kalyan.utils.CommonFunctions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubs.User

@RunWith(RobolectricTestRunner::class)
class SignupTest {
    @Test
    fun signupSavesLoginAndHomeShowsTheStandInsWalletAndMarkets() {
        val server = StandIn.server
        val signup = Robolectric.buildActivity(Signup::class.java).setup().get()
        signup.findViewById<EditText>(R.id.full_name).setText("Asha")
        signup.findViewById<EditText>(R.id.mobile).setText("9000000001")
        signup.findViewById<EditText>(R.id.password).setText("secret1")
        signup.findViewById<View>(R.id.signup).performClick()
        var home: Any? = null
        // The server answer is asynchronous, so this polls until an intent is started and keeps
        // it.
        waitUntil { nextStarted()?.also { home = it } != null }
        assertEquals(Home::class.java.name, (home as android.content.Intent).component!!.className)
        assertEquals("9000000001", CommonFunctions.getLogin(RuntimeEnvironment.getApplication())!!.data!!.phone_number)
        assertEquals("Asha", server.users["9000000001"]!!.name)

        // Home is built from the exact intent Signup started.
        val screen = Robolectric.buildActivity(Home::class.java, home as android.content.Intent).setup().get()
        val amount = screen.findViewById<TextView>(R.id.amount)
        val games = screen.findViewById<RecyclerView>(R.id.recycle)
        // The new account starts at zero, and the list must hold every market on the server.
        waitUntil { amount.text.toString() == "\u20B9 0" && (games.adapter?.itemCount ?: 0) == server.markets.size }
    }

    private fun submit(a: Signup, name: String, mobile: String, pass: String) {
        a.findViewById<EditText>(R.id.full_name).setText(name)
        a.findViewById<EditText>(R.id.mobile).setText(mobile)
        a.findViewById<EditText>(R.id.password).setText(pass)
        a.findViewById<View>(R.id.signup).performClick()
    }

    @Test
    fun signupRulesAndRefusalOpenNothing() {
        // Registers the number that the duplicate case below will try to take.
        synchronized(StandIn.server) { StandIn.server.users["9000000101"] = User("Old", "secret1") }
        val a = Robolectric.buildActivity(Signup::class.java).setup().get()
        // Checks run blank first, then mobile length, then password length. Each case here breaks
        // only one rule.
        submit(a, " ", "9000000102", "secret1")
        assertEquals(a.getString(R.string.field_blank), latestToast())
        submit(a, "Asha", "900000010", "secret1")
        assertEquals(a.getString(R.string.mobile_validate), latestToast())
        // A five-character password fails the password rule.
        submit(a, "Asha", "9000000102", "secre")
        assertEquals(a.getString(R.string.password_validate), latestToast())
        // This input passes every local check. Only the server can refuse it as a duplicate.
        submit(a, "Asha", "9000000101", "secret1")
        waitUntil { latestToast() == "Mobile number already registered" }
        assertNull(nextStarted())
        assertNull(CommonFunctions.getLogin(a))
        // The refused signup leaves the existing account's name unchanged.
        assertEquals("Old", StandIn.server.users["9000000101"]!!.name)
    }

    @Test
    fun eyeIconTogglesPasswordAndLoginOpensLogin() {
        val a = Robolectric.buildActivity(Signup::class.java).setup().get()
        val pw = a.findViewById<EditText>(R.id.password)
        // Sends an ACTION_UP at x, 5 px from the top, which is the event the field checks for an
        // icon tap.
        fun tap(x: Float) = pw.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5f, 0))
        fun icon() = shadowOf(pw.compoundDrawables[2]).createdFromResId
        // The field must be wider than twice the icon, so that x = 1 falls clearly outside the
        // icon.
        assertTrue(pw.right > 2 * pw.compoundDrawables[2].bounds.width())
        // A tap away from the icon leaves the password masked.
        tap(1f)
        assertTrue(pw.transformationMethod is PasswordTransformationMethod)
        // A tap inside the right icon unmasks the text and switches to the open-eye icon.
        tap(pw.right - 1f)
        assertNull(pw.transformationMethod)
        assertEquals(R.drawable.eye_open, icon())
        // A second tap masks the text again and restores the closed-eye icon.
        tap(pw.right - 1f)
        assertTrue(pw.transformationMethod is PasswordTransformationMethod)
        assertEquals(R.drawable.eye_close, icon())
        a.findViewById<View>(R.id.login).performClick()
        assertEquals(Login::class.java.name, nextStarted()!!.component!!.className)
    }
}
