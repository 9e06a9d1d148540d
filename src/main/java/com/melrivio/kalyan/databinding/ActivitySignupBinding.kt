/*
 * Binds the signup screen: full name, mobile and password entries, a signup button and a label
 * leading back to login.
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

/** View binding of layout/activity_signup.xml, written by hand in the shape of a generated one. */
class ActivitySignupBinding private constructor(
    val root: LinearLayout,
    val fullName: EditText,
    val mobile: EditText,
    val password: EditText,
    val signup: Button,
    val login: TextView,
) {
    companion object {
        /**
         * The root is inflated unattached and added to parent afterwards only when asked and a
         * parent is given.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivitySignupBinding {
            val root = inflater.inflate(R.layout.activity_signup, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The three EditText arguments share a type, so their order here alone decides which entry
         * each field holds. A missing id fails at construction.
         */
        fun bind(root: View) = ActivitySignupBinding(
            root as LinearLayout,
            root.findViewById(R.id.full_name),
            root.findViewById(R.id.mobile),
            root.findViewById(R.id.password),
            root.findViewById(R.id.signup),
            root.findViewById(R.id.login),
        )
    }
}
