/*
 * Binds the home app bar: a toolbar, an amount label and the home content, which has its own
 * ContentHomeBinding. ActivityHomeBinding builds this binding from the view with id app_bar_home.
 */
package com.melrivio.kalyan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.melrivio.kalyan.R

/** View binding of layout/app_bar_home.xml, written by hand in the shape of a generated one. */
class AppBarHomeBinding private constructor(
    val root: LinearLayout,
    val amount: TextView,
    val content: ContentHomeBinding,
    val toolbar: Toolbar,
) {
    companion object {
        /**
         * Inflates unattached and adds the root to parent afterwards only when attachToParent is
         * true and parent is non-null.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): AppBarHomeBinding {
            val root = inflater.inflate(R.layout.app_bar_home, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The content view is passed to ContentHomeBinding.bind, so its inner views are reached
         * through the content field rather than looked up here.
         */
        fun bind(root: View) = AppBarHomeBinding(
            root as LinearLayout,
            root.findViewById(R.id.amount),
            ContentHomeBinding.bind(root.findViewById(R.id.content)),
            root.findViewById(R.id.toolbar),
        )
    }
}
