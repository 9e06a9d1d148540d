/*
 * Binds the add-points screen: a toolbar, a points entry, four preset amount labels, a radio group
 * and a submit button. bind looks up each view once by id from the inflated root and keeps it in a
 * read-only field.
 */
package com.melrivio.kalyan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import com.melrivio.kalyan.R

/** View binding of layout/activity_add_point.xml, written by hand in the shape of a generated one. */
class ActivityAddPointBinding private constructor(
    val root: LinearLayout,
    val tool: ToolbarBinding,
    val point: EditText,
    val fiveHundred: TextView,
    val thousand: TextView,
    val twoThousand: TextView,
    val fiveThousand: TextView,
    val radioGroup: RadioGroup,
    val submit: Button,
) {
    companion object {
        /**
         * Inflates unattached so that bind gets the layout's own root. If attachToParent is true
         * and parent is non-null, the root is then added to parent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityAddPointBinding {
            val root = inflater.inflate(R.layout.activity_add_point, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The four preset labels are all TextView, so swapping two of these arguments would still
         * compile but would give a field the wrong view. Keep the constructor's order.
         */
        fun bind(root: View) = ActivityAddPointBinding(
            root as LinearLayout,
            ToolbarBinding.bind(root.findViewById(R.id.tool)),
            root.findViewById(R.id.point),
            root.findViewById(R.id.five_hundred),
            root.findViewById(R.id.thousand),
            root.findViewById(R.id.two_thousand),
            root.findViewById(R.id.five_thousand),
            root.findViewById(R.id.radio_group),
            root.findViewById(R.id.submit),
        )
    }
}
