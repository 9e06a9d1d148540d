/*
 * Binds the wallet screen: a toolbar bound by ToolbarWithWalletBinding, a LinearLayout kept as l1,
 * two buttons, and a TabLayout with a ViewPager.
 */
package com.melrivio.kalyan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.melrivio.kalyan.R

/** View binding of layout/activity_wallet_manager.xml, written by hand in the shape of a generated one. */
class ActivityWalletManagerBinding private constructor(
    val root: LinearLayout,
    val tool: ToolbarWithWalletBinding,
    val l1: LinearLayout,
    val addpoint: Button,
    val withdraw: Button,
    val tabLayout: TabLayout,
    val viewPager: ViewPager,
) {
    companion object {
        /**
         * Inflates with attach false; if attachToParent is true and parent is non-null, addView
         * attaches the root afterwards.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityWalletManagerBinding {
            val root = inflater.inflate(R.layout.activity_wallet_manager, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The toolbar here uses ToolbarWithWalletBinding rather than ToolbarBinding. addpoint and
         * withdraw are both Button, so their order in this call must match the constructor.
         */
        fun bind(root: View) = ActivityWalletManagerBinding(
            root as LinearLayout,
            ToolbarWithWalletBinding.bind(root.findViewById(R.id.tool)),
            root.findViewById(R.id.l1),
            root.findViewById(R.id.addpoint),
            root.findViewById(R.id.withdraw),
            root.findViewById(R.id.tab_layout),
            root.findViewById(R.id.view_pager),
        )
    }
}
