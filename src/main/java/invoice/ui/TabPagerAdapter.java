/*
 * Pager adapter backed by two parallel lists, one of fragments and one of tab titles, so index i
 * gives both page i and its title. FragmentStatePagerAdapter creates the pages and saves their
 * state, and instantiateItem simply delegates to it.
 */
package invoice.ui;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {


    private final List<String> titles = new ArrayList<String>();
    private final List<Fragment> fragments = new ArrayList<Fragment>();

    public TabPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }


    /**
     * Appends to both lists together so that titles stay aligned with fragments for getPageTitle.
     */
    public void addFragment(Fragment fragment, String tabTitle) {
        fragments.add(fragment);
        titles.add(tabTitle);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

}
