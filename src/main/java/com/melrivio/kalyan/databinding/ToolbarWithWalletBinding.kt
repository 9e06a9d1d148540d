/*
 * Binds the toolbar variant that shows a back icon, a title and a wallet amount. inflate creates
 * the tree and bind casts the root to LinearLayout, then finds the three children by id. The
 * fields never change after construction.
 */
package com.melrivio.kalyan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melrivio.kalyan.R

/** View binding of layout/toolbar_with_wallet.xml, written by hand in the shape of a generated one. */
class ToolbarWithWalletBinding private constructor(
    val root: LinearLayout,
    val back: ImageView,
    val title: TextView,
    val amount: TextView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ToolbarWithWalletBinding {
            // The parent supplies layout params only. Attaching is left to the next line.
            val root = inflater.inflate(R.layout.toolbar_with_wallet, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Throws ClassCastException if the root is not a LinearLayout.
         */
        fun bind(root: View) = ToolbarWithWalletBinding(
            root as LinearLayout,
            root.findViewById(R.id.back),
            root.findViewById(R.id.title),
            root.findViewById(R.id.amount),
        )
    }
}
