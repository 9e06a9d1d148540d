/*
 * Gives typed access to the wallet-history screen's views: the from and end date fields, the
 * submit button, and the list inside its pull-to-refresh wrapper. inflate creates the tree and
 * defers to bind, which casts the root and finds each child by id in constructor order. The fields
 * are fixed at construction and never change afterwards.
 */
package com.melrivio.kalyan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melrivio.kalyan.R

/** View binding of layout/fragment_wallet_history.xml, written by hand in the shape of a generated one. */
class FragmentWalletHistoryBinding private constructor(
    val root: LinearLayout,
    val fromDate: TextView,
    val endDate: TextView,
    val submit: Button,
    val refresh: SwipeRefreshLayout,
    val recycle: RecyclerView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FragmentWalletHistoryBinding {
            // Inflating against the parent without attaching keeps the parent's layout params;
            // attaching happens on the next line.
            val root = inflater.inflate(R.layout.fragment_wallet_history, parent, false)
            // A null parent turns the attach step into a no-op.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The cast fails with ClassCastException unless the layout's root is a LinearLayout.
         */
        fun bind(root: View) = FragmentWalletHistoryBinding(
            root as LinearLayout,
            root.findViewById(R.id.from_date),
            root.findViewById(R.id.end_date),
            root.findViewById(R.id.submit),
            root.findViewById(R.id.refresh),
            root.findViewById(R.id.recycle),
        )
    }
}
