/*
 * Binds the withdraw-history layout, whose root is itself the pull-to-refresh container holding
 * the list. inflate hands the new tree to bind, which casts the root and looks up only the
 * RecyclerView by id.
 */
package com.melrivio.kalyan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melrivio.kalyan.R

/** View binding of layout/fragment_withdraw_history.xml, written by hand in the shape of a generated one. */
class FragmentWithdrawHistoryBinding private constructor(
    val root: SwipeRefreshLayout,
    val refresh: SwipeRefreshLayout,
    val recycle: RecyclerView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FragmentWithdrawHistoryBinding {
            val root = inflater.inflate(R.layout.fragment_withdraw_history, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The root is the SwipeRefreshLayout, so the same object fills both root and refresh, and
         * no lookup is needed for it. Both fields point to one view.
         */
        fun bind(root: View) = FragmentWithdrawHistoryBinding(
            root as SwipeRefreshLayout,
            root,
            root.findViewById(R.id.recycle),
        )
    }
}
