package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.addons2.DeclaredTipFragment
import tips.DeclaredTipInfo

/**
 * The declared-tips pages: one DeclaredTipFragment for each tip day given, or a single page for the
 * center's current day when none is given.
 */
class TipsPagerAdapter(
    fm: FragmentManager,
    private val fromCheckOut: Boolean,
    private val singleEntry: Boolean,
    private val tips: ArrayList<DeclaredTipInfo>?,
    private val listener: DeclaredTipFragment.PageNavigationListener
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = if (tips.isNullOrEmpty()) 1 else tips.size

    override fun getItem(position: Int): Fragment =
        DeclaredTipFragment.newInstance(fromCheckOut, singleEntry, tips, position, listener)
}
