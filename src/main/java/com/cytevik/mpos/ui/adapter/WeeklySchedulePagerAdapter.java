/*
 * Supplies a fixed run of 101 weekly schedule pages, one for each position in the date list given
 * to the constructor. The middle page is the only one whose dates can be selected. Every page gets
 * the same declared-tip list, and replacing that list rebuilds the pages.
 */
package com.cytevik.mpos.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import tips.DeclaredTipInfo;
import com.cytevik.mpos.ui.fragment.WeeklyScheduleFragment;

import java.util.ArrayList;
import java.util.Date;

public class WeeklySchedulePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * getItem indexes the date list by position, so the list needs at least 101 entries, and index
     * 50 is the centre.
     */
    private final int VIEWPAGES_COUNT = 101;
    private ArrayList<Date> selectedDateList;
    boolean isDateSelectable;
    private ArrayList<DeclaredTipInfo> declareTipInfo;


    @Override
    public int getCount() {
        return VIEWPAGES_COUNT;
    }

    public WeeklySchedulePagerAdapter(FragmentManager fm, ArrayList<Date> calendarDates, ArrayList<DeclaredTipInfo> declareTipInfo) {
        // Only the visible page's fragment reaches the resumed state, and the others stop at
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        selectedDateList = calendarDates;
        this.declareTipInfo = declareTipInfo;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 50) {
            isDateSelectable = true;
        } else {
            isDateSelectable = false;
        }
        return WeeklyScheduleFragment.newInstance(selectedDateList.get(position), isDateSelectable, declareTipInfo);
    }

    public void setDeclareTipInfo(ArrayList<DeclaredTipInfo> declareTipInfo) {
        this.declareTipInfo = declareTipInfo;
        // getItemPosition returns POSITION_NONE, so existing pages are rebuilt with the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
