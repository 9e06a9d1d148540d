/*
 * Binds the login screen: mobile and password entries, a login button, and two clickable labels
 * for a forgotten password and for signing up.
 */
package com.melrivio.kalyan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.melrivio.kalyan.R

/** View binding of layout/activity_login.xml, written by hand in the shape of a generated one. */
class ActivityLoginBinding private constructor(
    val root: LinearLayout,
    val mobile: EditText,
    val password: EditText,
    val forgot: TextView,
    val login: Button,
    val signup: TextView,
) {
    companion object {
        /**
         * Attaching to parent is done by addView after inflation, only when asked and only if
         * parent is non-null.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityLoginBinding {
            val root = inflater.inflate(R.layout.activity_login, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * mobile and password are both EditText, and forgot and signup are both TextView, so
         * swapping either pair in this call would bind the wrong views without a compile error.
         */
        fun bind(root: View) = ActivityLoginBinding(
            root as LinearLayout,
            root.findViewById(R.id.mobile),
            root.findViewById(R.id.password),
            root.findViewById(R.id.forgot),
            root.findViewById(R.id.login),
            root.findViewById(R.id.signup),
        )
    }
}
