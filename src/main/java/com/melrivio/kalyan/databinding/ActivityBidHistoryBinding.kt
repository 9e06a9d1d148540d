/*
 * Binds the bid history screen: two date labels, a button, a list inside a swipe-to-refresh
 * container, and a toolbar. inflate creates the layout and bind gathers its views into fields.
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

/** View binding of layout/activity_bid_history.xml, written by hand in the shape of a generated one. */
class ActivityBidHistoryBinding private constructor(
    val root: LinearLayout,
    val endDate: TextView,
    val fromDate: TextView,
    val recycle: RecyclerView,
    val refresh: SwipeRefreshLayout,
    val submit: Button,
    val tool: ToolbarBinding,
) {
    companion object {
        /**
         * The root is created without a parent attachment, and addView attaches it afterwards only
         * when attachToParent is true and a parent exists.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityBidHistoryBinding {
            val root = inflater.inflate(R.layout.activity_bid_history, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * endDate and fromDate are both TextView and are passed by position, so their order here
         * decides which label each field gets. The toolbar is bound last through ToolbarBinding.
         */
        fun bind(root: View) = ActivityBidHistoryBinding(
            root as LinearLayout,
            root.findViewById(R.id.end_date),
            root.findViewById(R.id.from_date),
            root.findViewById(R.id.recycle),
            root.findViewById(R.id.refresh),
            root.findViewById(R.id.submit),
            ToolbarBinding.bind(root.findViewById(R.id.tool)),
        )
    }
}
