/*
 * Binds a layout whose root is the toolbar itself, so inflate's new tree goes straight to bind
 * with no child lookups.
 */
package com.melrivio.kalyan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.melrivio.kalyan.R

/** View binding of layout/toolbar.xml, written by hand in the shape of a generated one. */
class ToolbarBinding private constructor(val root: Toolbar, val toolbar: Toolbar) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ToolbarBinding {
            val root = inflater.inflate(R.layout.toolbar, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * root and toolbar are the same Toolbar object. The cast throws if the root is of any
         * other type.
         */
        fun bind(root: View): ToolbarBinding = ToolbarBinding(root as Toolbar, root)
    }
}
