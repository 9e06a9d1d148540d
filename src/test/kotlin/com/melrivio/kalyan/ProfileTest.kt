/*
 * Checks the profile screen against the saved login. Fields are prefilled from it, a complete
 * submit writes the edits back into it, and a blank email or mobile is refused with no change
 * saved.
 */
package com.melrivio.kalyan

import android.view.View
import android.widget.EditText
import com.melrivio.kalyan.utils.CommonFunctions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @Test
    fun editsAreSavedIntoTheSavedLogin() {
        loggedIn("9000000141")
        val a = Robolectric.buildActivity(ProfileLayout::class.java).setup().get()
        val name = a.findViewById<EditText>(R.id.name_edit)
        // Prefilled from the saved login that loggedIn wrote.
        assertEquals("Test User", name.text.toString())
        assertEquals("9000000141", a.findViewById<EditText>(R.id.mobile).text.toString())
        name.setText("Neha")
        a.findViewById<EditText>(R.id.email).setText("neha@example.com")
        // The toast and the saved login are checked right after the click, with no waiting on the
        // server.
        a.findViewById<View>(R.id.submit).performClick()
        assertEquals("Profile updated successfully", latestToast())
        val data = CommonFunctions.getLogin(a)!!.data!!
        assertEquals("Neha", data.name)
        assertEquals("neha@example.com", data.email)
        // The mobile number stays as it was, while name and email take the edits.
        assertEquals("9000000141", data.phone_number)
    }

    @Test
    fun blankFieldIsRefusedAndNothingSaved() {
        loggedIn("9000000142")
        val a = Robolectric.buildActivity(ProfileLayout::class.java).setup().get()
        a.findViewById<EditText>(R.id.name_edit).setText("Neha")
        // A blank email alone is enough to refuse the submit.
        a.findViewById<EditText>(R.id.email).setText("")
        a.findViewById<View>(R.id.submit).performClick()
        assertEquals("Please fill all required fields", latestToast())
        a.findViewById<EditText>(R.id.email).setText("neha@example.com")
        // A blank mobile is refused too, even with the email filled in again.
        a.findViewById<EditText>(R.id.mobile).setText("")
        a.findViewById<View>(R.id.submit).performClick()
        assertEquals("Please fill all required fields", latestToast())
        // After both refusals, the saved name is still the original.
        assertEquals("Test User", CommonFunctions.getLogin(a)!!.data!!.name)
    }
}
