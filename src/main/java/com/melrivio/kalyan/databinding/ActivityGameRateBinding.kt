/*
 * Binds the game rate screen, which has a list and a toolbar; the toolbar's own views are reached
 * through a nested ToolbarBinding.
 */
package com.melrivio.kalyan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.melrivio.kalyan.R

/** View binding of layout/activity_game_rate.xml, written by hand in the shape of a generated one. */
class ActivityGameRateBinding private constructor(
    val root: LinearLayout,
    val recycle: RecyclerView,
    val tool: ToolbarBinding,
) {
    companion object {
        /**
         * Attaching is a separate step after inflation, and it is skipped when attachToParent is
         * false or parent is null.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityGameRateBinding {
            val root = inflater.inflate(R.layout.activity_game_rate, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The list comes before the toolbar here, matching the constructor's parameter order.
         */
        fun bind(root: View) = ActivityGameRateBinding(
            root as LinearLayout,
            root.findViewById(R.id.recycle),
            ToolbarBinding.bind(root.findViewById(R.id.tool)),
        )
    }
}
