/*
 * Binds the home screen, whose root is a DrawerLayout holding a navigation view and an app bar
 * that has its own nested binding.
 */
package com.melrivio.kalyan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.melrivio.kalyan.R

/** View binding of layout/activity_home.xml, written by hand in the shape of a generated one. */
class ActivityHomeBinding private constructor(
    val root: DrawerLayout,
    val appBarHome: AppBarHomeBinding,
    val drawerLayout: DrawerLayout,
    val navView: NavigationView,
) {
    companion object {
        /**
         * Inflates unattached and adds the root to parent only when attachToParent is true and
         * parent is not null.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityHomeBinding {
            val root = inflater.inflate(R.layout.activity_home, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * drawerLayout is the root itself, so both fields refer to the same object. The app bar is
         * bound through AppBarHomeBinding from the view with id app_bar_home.
         */
        fun bind(root: View) = ActivityHomeBinding(
            root as DrawerLayout,
            AppBarHomeBinding.bind(root.findViewById(R.id.app_bar_home)),
            root,
            root.findViewById(R.id.nav_view),
        )
    }
}
