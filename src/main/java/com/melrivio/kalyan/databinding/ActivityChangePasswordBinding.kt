/*
 * Binds the change password form: three password entries and an update button, with no toolbar.
 * bind stores each view once, so callers read fields instead of searching the view tree.
 */
package com.melrivio.kalyan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.melrivio.kalyan.R

/** View binding of layout/activity_change_password.xml, written by hand in the shape of a generated one. */
class ActivityChangePasswordBinding private constructor(
    val root: LinearLayout,
    val oldPassword: EditText,
    val newPassword: EditText,
    val conformPassword: EditText,
    val update: Button,
) {
    companion object {
        /**
         * Inflation always passes false for attach, and addView attaches the root only when
         * attachToParent is true and parent is non-null.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityChangePasswordBinding {
            val root = inflater.inflate(R.layout.activity_change_password, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * All three entries are EditText, so each argument's position alone decides which field
         * holds which entry. A missing id fails here rather than at first use.
         */
        fun bind(root: View) = ActivityChangePasswordBinding(
            root as LinearLayout,
            root.findViewById(R.id.old_password),
            root.findViewById(R.id.new_password),
            root.findViewById(R.id.conform_password),
            root.findViewById(R.id.update),
        )
    }
}
