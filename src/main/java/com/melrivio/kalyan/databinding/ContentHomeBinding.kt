/*
 * Gives typed access to the views of the home content layout: the add-points and withdraw buttons,
 * the list, the pull-to-refresh wrapper, the pager and an image. inflate builds the view tree and
 * passes it to bind, which casts the root and looks up each child by id once, in the constructor's
 * parameter order. All fields are val, so a binding always refers to the one tree it was built
 * from.
 */
package com.melrivio.kalyan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.melrivio.kalyan.R

/** View binding of layout/content_home.xml, written by hand in the shape of a generated one. */
class ContentHomeBinding private constructor(
    val root: LinearLayout,
    val addPoints: Button,
    val recycle: RecyclerView,
    val refresh: SwipeRefreshLayout,
    val viewPager: ViewPager2,
    val withdraw: Button,
    val wp: ImageView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ContentHomeBinding {
            // Passing parent with attach set to false lets the parent supply layout params, while
            // the next line decides whether to attach.
            val root = inflater.inflate(R.layout.content_home, parent, false)
            // With a null parent, nothing is attached, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Throws ClassCastException if the inflated root is not a LinearLayout.
         */
        fun bind(root: View) = ContentHomeBinding(
            root as LinearLayout,
            root.findViewById(R.id.add_points),
            root.findViewById(R.id.recycle),
            root.findViewById(R.id.refresh),
            root.findViewById(R.id.viewPager),
            root.findViewById(R.id.withdraw),
            root.findViewById(R.id.wp),
        )
    }
}
