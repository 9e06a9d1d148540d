/*
 * Robolectric tests of the change-password screen. update fills the old, new and confirm fields
 * and presses update. One test covers the successful path that closes the screen. The other covers
 * the local checks and the server's refusal of a wrong old password.
 */
package com.melrivio.kalyan

import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    /**
     * The last field's id is spelled conform_password in the layout.
     */
    private fun update(a: ChangePassword, old: String, new: String, confirm: String) {
        a.findViewById<EditText>(R.id.old_password).setText(old)
        a.findViewById<EditText>(R.id.new_password).setText(new)
        a.findViewById<EditText>(R.id.conform_password).setText(confirm)
        a.findViewById<View>(R.id.update).performClick()
    }

    @Test
    fun changesTheSavedLoginsPasswordAndCloses() {
        loggedIn("9000000131")
        val a = Robolectric.buildActivity(ChangePassword::class.java).setup().get()
        update(a, "secret1", "newpass1", "newpass1")
        // The screen finishes only after the server confirms, so the test waits for that.
        waitUntil { a.isFinishing }
        assertEquals("Password changed successfully", latestToast())
        assertEquals("newpass1", StandIn.server.users["9000000131"]!!.password)
    }

    @Test
    fun changePasswordRules() {
        loggedIn("9000000132")
        val a = Robolectric.buildActivity(ChangePassword::class.java).setup().get()
        // A short old password is refused locally with the same password_validate message as a
        // short new one.
        update(a, "abc", "newpass1", "newpass1")
        assertEquals(a.getString(R.string.password_validate), latestToast())
        update(a, "secret1", "abc", "abc")
        assertEquals(a.getString(R.string.password_validate), latestToast())
        // New and confirm passwords that differ are caught before any request is sent.
        update(a, "secret1", "newpass1", "newpass2")
        assertEquals(a.getString(R.string.old_new_password_msg), latestToast())
        // This passes every local check, so only the server can refuse it. The screen stays open
        // and the stored password is unchanged.
        update(a, "wrong12", "newpass1", "newpass1")
        waitUntil { latestToast() == "Old password is wrong" }
        assertFalse(a.isFinishing)
        assertEquals("secret1", StandIn.server.users["9000000132"]!!.password)
    }
}
