/*
 * Binds the main layout; only its root LinearLayout is kept.
 */
package com.melrivio.kalyan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.melrivio.kalyan.R

/** View binding of layout/activity_main.xml, written by hand in the shape of a generated one. */
class ActivityMainBinding private constructor(val root: LinearLayout) {
    companion object {
        /**
         * Inflates without attaching and then adds the root to parent only on request.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityMainBinding {
            val root = inflater.inflate(R.layout.activity_main, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Fails with a cast error if the layout's root is not a LinearLayout.
         */
        fun bind(root: View): ActivityMainBinding = ActivityMainBinding(root as LinearLayout)
    }
}
