/*
 * Feeds a view pager two fixed pages: wallet history first, then withdraw history. Titles are
 * chosen by the same index positions. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible
 * page is resumed.
 */
package com.melrivio.kalyan.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.melrivio.kalyan.fragments.WalletHistoryFragment
import com.melrivio.kalyan.fragments.WithdrawHistoryFragment

class WalletViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Both fragments are created once per adapter instance. Their order must match the positions
     * used in getPageTitle.
     */
    private val fragments: List<Fragment> = listOf(
        WalletHistoryFragment(),
        WithdrawHistoryFragment(),
    )

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * Any position other than 0 or 1 gets a null title.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when(position) {
            0 -> "Wallet History"
            1 -> "Withdraw History"
            else -> null
        }
    }

}
