package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cytevik.mpos.ui.fragment.WeeklyScheduleFragment;

import java.util.ArrayList;
import java.util.Date;

import tips.DeclaredTipInfo;

/**
 * Serves a fixed run of 101 weekly schedule pages, each built from the date at its position in the
 * dates list. Only the middle page is flagged as the center page. setSchedules swaps in new
 * schedule data, and because every page reports POSITION_NONE, the pager rebuilds each page with
 * that data.
 */
public class WeeklySchedulePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * There is one page per date, so the dates list needs at least 101 entries.
     */
    private final int pageCount = 101;
    private ArrayList<Date> dates;
    private ArrayList<DeclaredTipInfo> schedules;

    /**
     * Overwritten on each getItem call, so it only reflects the page that was built most recently.
     */
    boolean isCenterPage;

    public WeeklySchedulePagerAdapter(FragmentManager fm, ArrayList<Date> dates, ArrayList<DeclaredTipInfo> schedules) {
        // 1: only the current fragment is resumed
        super(fm, 1);
        this.dates = dates;
        this.schedules = schedules;
    }

    public void setSchedules(ArrayList<DeclaredTipInfo> schedules) {
        this.schedules = schedules;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Marking every page as gone makes notifyDataSetChanged rebuild them, which is how new
        // schedules reach the pages.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {

        // With 101 pages, 101 / 2 is 50 in integer division, so only page 50 is the center page.
        if (position == pageCount / 2)
            isCenterPage = true;
        else
            isCenterPage = false;

        return WeeklyScheduleFragment.newInstance(dates.get(position), isCenterPage, schedules);
    }

}
