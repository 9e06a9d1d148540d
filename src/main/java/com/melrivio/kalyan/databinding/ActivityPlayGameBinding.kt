/*
 * Binds the play game screen: one list and a toolbar bound through ToolbarBinding.
 */
package com.melrivio.kalyan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.melrivio.kalyan.R

/** View binding of layout/activity_play_game.xml, written by hand in the shape of a generated one. */
class ActivityPlayGameBinding private constructor(
    val root: LinearLayout,
    val recycle: RecyclerView,
    val tool: ToolbarBinding,
) {
    companion object {
        /**
         * Inflates with no attachment; the root is then added to parent only when requested and
         * parent is present.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityPlayGameBinding {
            val root = inflater.inflate(R.layout.activity_play_game, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Arguments follow the constructor order, root, list and then toolbar, because they are
         * positional.
         */
        fun bind(root: View) = ActivityPlayGameBinding(
            root as LinearLayout,
            root.findViewById(R.id.recycle),
            ToolbarBinding.bind(root.findViewById(R.id.tool)),
        )
    }
}
