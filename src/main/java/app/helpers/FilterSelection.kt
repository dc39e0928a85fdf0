package app.helpers

import app.roster.InstructorScheduleDisplayData
import app.roster.InstructorScheduleSectionDisplayData

/**
 * Toggles one time-of-day filter and keeps "ALL" exclusive. Example: {ALL} + "MORNING" gives
 * {MORNING}; toggling "MORNING" again empties the set, so it falls back to {ALL}.
 */
fun MutableCollection<String>.toggleFilter(filter: String?) {
    filter?.let {
        if (contains(it)) {
            remove(it)
        }
        else {
            add(it)
        }

        // If there are more than one item selected
        // remove 'ALL' from the selection
        if (contains("ALL") && it != "ALL") {
            remove("ALL")
        }
    }

    // By default item 'ALL' will be the selected filter
    // in case of no selection or when 'ALL' is clicked
    if(isEmpty() || filter == "ALL") {
        add("ALL")
    }

    // Is item 'ALL' is selected explicitly
    // if all the items are selected
    // remove all and add 'ALL' to the list
    if(contains("ALL") ||
        containsAll(listOf("MORNING", "AFTERNOON", "EVENING"))) {
        clear()
        add("ALL")
    }
}

/**
 * -1 means select all, and all is stored as an empty list. Choosing every value 0..4 collapses to
 * the same empty list. A null item only runs the collapse check.
 */
fun ArrayList<Int>.toggleIntegerFilter(item: Int?) {
    val isAllSelected = item == -1
    // If all items are selected
    // or it is explicitly selected
    // clear the selection
    // i.e. no items will be selected
    item?.takeIf { !isAllSelected }?.let {
        if (contains(it)) {
            remove(it)
        } else {
            add(it)
        }
    }
    if(isAllSelected || containsAll(listOf(0,1,2,3,4))) {
        clear()
    }
}

fun filterItemsByTimeOfDay(mList: ArrayList<InstructorScheduleSectionDisplayData>,
                           filterSelectedItem: MutableCollection<String>): ArrayList<InstructorScheduleSectionDisplayData> {

    val list = ArrayList<InstructorScheduleSectionDisplayData>()
    // "ALL" returns the same section objects in a new list. Otherwise every section is rebuilt,
    // and sections whose slots all fail the filter are kept with empty data.
    if(filterSelectedItem.contains("ALL")) {
        list.addAll(mList)
    }
    else {
        mList.forEach {
            list.add(InstructorScheduleSectionDisplayData(
                startDate = it.startDate,
                data = it.data.filterSlotsByTimeOfDay(filterSelectedItem)))
        }
    }
    return list
}

private fun ArrayList<InstructorScheduleDisplayData>.filterSlotsByTimeOfDay(
    filterSelectedItem: MutableCollection<String>) : ArrayList<InstructorScheduleDisplayData>{

    val list = ArrayList<InstructorScheduleDisplayData>()
    forEach { slot ->
        val startTime = getDecimalStartTime(slot.classStartTime)
        if(filterSelectedItem.contains("MORNING") && startTime >= 0.0 && startTime <= 10.59) {
            list.add(slot)
        }
        else if(filterSelectedItem.contains("AFTERNOON") && startTime >= 11.0 && startTime <= 16.59) {
            list.add(slot)
        }
        else if(filterSelectedItem.contains("EVENING") && startTime >= 17.0 && startTime <= 23.59) {
            list.add(slot)
        }
    }
    return list
}
