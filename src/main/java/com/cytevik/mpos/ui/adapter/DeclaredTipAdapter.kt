/*
 * Feeds a view pager with DeclaredTipFragment pages built from a declared tip list and two flags.
 * With resume-only-current behaviour, only the visible page is resumed.
 */
package com.cytevik.mpos.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.cytevik.mpos.model.declaredtips.DeclaredTipInfo
import com.cytevik.mpos.ui.fragment.DeclaredTipFragment

import java.util.ArrayList

class DeclaredTipAdapter(fragmentManager: FragmentManager, private val isFromCheckOut: Boolean,
                         private val isSingleEntry: Boolean,
                         private var declaredTipInfo: ArrayList<DeclaredTipInfo>?,
                         private var onPageChangeListener: DeclaredTipFragment.OnPageChangeListener) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    override fun getCount(): Int {
        // Checkout always gives one page; otherwise one per tip, one for a null list, zero for an
        // empty list.
        return if (isFromCheckOut)
            1
        else
            declaredTipInfo?.size ?: 1
    }

    override fun getItem(position: Int): Fragment {
        // Every page gets the whole list, its position and the shared listener.
        return DeclaredTipFragment.newInstance(
            isFromCheckOut,
            isSingleEntry,
            declaredTipInfo,
            position,
            onPageChangeListener
        )
    }
}
