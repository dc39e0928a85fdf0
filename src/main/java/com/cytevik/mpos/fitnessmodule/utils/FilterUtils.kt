/*
 * Filters schedule sections by time-of-day keys held in a mutable ArraySet and keeps that set
 * valid as the user toggles items. The toggle method changes the set in place, and getFilteredData
 * then reads it. When ALL is present it is the only key, because choosing every part of the day
 * folds back into ALL.
 */
package com.cytevik.mpos.fitnessmodule.utils

import androidx.collection.ArraySet
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.InstructorScheduleDisplayData
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.InstructorScheduleSectionDisplayData

/**
 * With ALL selected, the same section objects are returned; otherwise each section is rebuilt with
 * its startDate and only its matching sessions, so a section can end up with no sessions.
 */
fun getFilteredData(
    mList: ArrayList<InstructorScheduleSectionDisplayData>,
    filterSelectedItem: ArraySet<String>
): ArrayList<InstructorScheduleSectionDisplayData> {
    val mData = ArrayList<InstructorScheduleSectionDisplayData>()
    if (filterSelectedItem.contains(FILTER_ALL)) {
        mData.addAll(mList)
    } else {
        mList.forEach {
            mData.add(
                InstructorScheduleSectionDisplayData(
                    it.startDate,
                    getFilteredDataSessionData(it.data, filterSelectedItem),
                )
            )
        }
    }
    return mData
}

private fun getFilteredDataSessionData(
    dataList: ArrayList<InstructorScheduleDisplayData>,
    filterSelectedItem: ArraySet<String>
): ArrayList<InstructorScheduleDisplayData> {
    val mData = ArrayList<InstructorScheduleDisplayData>()
    dataList.forEach {
        // Each start time is turned into an hour.minute decimal and kept if it falls inside any
        // selected time range; the else-if chain adds each session at most once.
        val startTime = getDoubleValueFromTime(it.classStartTime)
        if (filterSelectedItem.contains(FILTER_MORNING)
            && startTime >= FILTER_MOR_START
            && startTime <= FILTER_MOR_END
        ) {
            mData.add(it)
        } else if (filterSelectedItem.contains(FILTER_AFTERNOON)
            && startTime >= FILTER_NOON_START
            && startTime <= FILTER_NOON_END
        ) {
            mData.add(it)
        } else if (filterSelectedItem.contains(FILTER_EVENING)
            && startTime >= FILTER_EVE_START
            && startTime <= FILTER_EVE_END
        ) {
            mData.add(it)
        }
    }
    return mData
}

/**
 * Toggles selectedItem and then normalizes the set. From {ALL}, choosing MORNING gives {ALL,
 * MORNING}, and ALL is then dropped. Choosing MORNING again empties the set, which puts ALL back.
 * Holding MORNING, AFTERNOON and EVENING together collapses the set to {ALL}.
 */
fun applySelectedItemOnFilterSelectedItemObject(
    filterSelectedItem: ArraySet<String>,
    selectedItem: String?
) {
    selectedItem?.apply {
        if (filterSelectedItem.contains(selectedItem)) {
            filterSelectedItem.remove(selectedItem)
        } else {
            filterSelectedItem.add(selectedItem)
        }
        if (filterSelectedItem.contains(FILTER_ALL) && selectedItem != FILTER_ALL) {
            filterSelectedItem.remove(FILTER_ALL)
        }
    }
    // Choosing ALL while it is already present removes it in the toggle step, so this line adds it
    // back. A null selectedItem skips the toggle and only runs these checks.
    if (filterSelectedItem.isEmpty() || selectedItem == FILTER_ALL) {
        filterSelectedItem.add(FILTER_ALL)
    }

    if (filterSelectedItem.contains(FILTER_ALL)
        || filterSelectedItem.containsAll(
            listOf(
                FILTER_MORNING,
                FILTER_AFTERNOON,
                FILTER_EVENING
            )
        )
    ) {
        filterSelectedItem.clear()
        filterSelectedItem.add(FILTER_ALL)
    }
}
