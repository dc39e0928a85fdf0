/*
 * Pager adapter built from fragments and titles added in pairs; page count, page and title all
 * read those two lists by index.
 */
package app.contract;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    private final List<String> titles;
    private final List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
        this.titles = new ArrayList<>();
        this.fragments = new ArrayList<>();
    }

    /**
     * Both lists grow together here and nowhere else, so index i always pairs a fragment with its
     * title, which getPageTitle relies on.
     */
    public void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return this.titles.get(i);
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public Object instantiateItem(ViewGroup view, int i) {
        return super.instantiateItem(view, i);
    }
}
