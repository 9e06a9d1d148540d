/*
 * Binds the profile screen: a toolbar, two display labels, three editable entries and a submit
 * button, each looked up once by id.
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

/** View binding of layout/activity_profile_layout.xml, written by hand in the shape of a generated one. */
class ActivityProfileLayoutBinding private constructor(
    val root: LinearLayout,
    val tool: ToolbarBinding,
    val name: TextView,
    val number: TextView,
    val nameEdit: EditText,
    val email: EditText,
    val mobile: EditText,
    val submit: Button,
) {
    companion object {
        /**
         * attachToParent is applied after inflation through addView, and nothing is attached when
         * parent is null.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityProfileLayoutBinding {
            val root = inflater.inflate(R.layout.activity_profile_layout, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * name and number are display TextViews, while nameEdit, email and mobile are EditTexts.
         * Since all are passed by position, their order must match the constructor.
         */
        fun bind(root: View) = ActivityProfileLayoutBinding(
            root as LinearLayout,
            ToolbarBinding.bind(root.findViewById(R.id.tool)),
            root.findViewById(R.id.name),
            root.findViewById(R.id.number),
            root.findViewById(R.id.name_edit),
            root.findViewById(R.id.email),
            root.findViewById(R.id.mobile),
            root.findViewById(R.id.submit),
        )
    }
}
