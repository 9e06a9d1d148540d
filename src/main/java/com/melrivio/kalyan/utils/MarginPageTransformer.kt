/*
 * Gives ViewPager2 pages a shifted, scaled look: each page is pulled toward the centre by marginPx
 * per page of distance (position 0.5 with marginPx 40 gives -20 px), pages within one step shrink
 * to 85%, and farther ones fade to half opacity.
 */
package com.melrivio.kalyan.utils

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class MarginPageTransformer(private val marginPx: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = -position * marginPx
        when {
            position < -1 -> { // [-Infinity,-1)
                page.alpha = 0.5f
            }
            position <= 1 -> { // [-1,1]
                page.alpha = 1f
                page.scaleY = 0.85f
                page.scaleX = 0.85f
            }
            else -> { // (1,+Infinity]
                page.alpha = 0.5f
            }
        }
    }
}
