package com.melrivio.kalyan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrivio.kalyan.R

/** View binding of layout/activity_graph.xml, written by hand in the shape of a generated one. */
class ActivityGraphBinding private constructor(
    val root: LinearLayout,
    val copyrightText: TextView,
    val recycle: RecyclerView,
    val resultTitle: TextView,
    val tool: ToolbarBinding,
) {
    companion object {
        /**
         * The inflater never attaches the view itself, so bind always receives the layout's root;
         * the root is added to parent afterwards when asked.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityGraphBinding {
            val root = inflater.inflate(R.layout.activity_graph, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        fun bind(root: View) = ActivityGraphBinding(
            root as LinearLayout,
            root.findViewById(R.id.copyright_text),
            root.findViewById(R.id.recycle),
            root.findViewById(R.id.result_title),
            ToolbarBinding.bind(root.findViewById(R.id.tool)),
        )
    }
}
