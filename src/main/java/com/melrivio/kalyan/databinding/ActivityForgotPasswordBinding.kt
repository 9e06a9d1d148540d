/*
 * Binds the forgot password screen, which holds only a mobile entry and the button
 * buttonVerifyOTP.
 */
package com.melrivio.kalyan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.melrivio.kalyan.R

/** View binding of layout/activity_forgot_password.xml, written by hand in the shape of a generated one. */
class ActivityForgotPasswordBinding private constructor(
    val root: LinearLayout,
    val mobile: EditText,
    val buttonVerifyOTP: Button,
) {
    companion object {
        /**
         * Inflates without attaching, then adds the root to parent only if asked and a parent is
         * given.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityForgotPasswordBinding {
            val root = inflater.inflate(R.layout.activity_forgot_password, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The cast to LinearLayout and the two lookups all happen here, so a layout that lacks
         * either id fails when the binding is made.
         */
        fun bind(root: View) = ActivityForgotPasswordBinding(
            root as LinearLayout,
            root.findViewById(R.id.mobile),
            root.findViewById(R.id.buttonVerifyOTP),
        )
    }
}
