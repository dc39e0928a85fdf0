/*
 * Holds fragments and their tab titles in two parallel lists for a FragmentStatePagerAdapter.
 * Callers build the pages with addFragment, and can trim the last page or empty both lists. A
 * position past the end gives a null page or an empty title.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter extends FragmentStatePagerAdapter {
	private final List<Fragment> fragments = new ArrayList<Fragment>();
	private final List<String> titles = new ArrayList<String>();

	public TabFragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	public void addFragment(Fragment fragment, String title) {
		fragments.add(fragment);
		titles.add(title);
	}

	/**
	 * Both lists are emptied together, so they stay the same length.
	 */
	public void clear() {
		fragments.clear();
		titles.clear();
	}

	/**
	 * Throws on an empty list. The fragment and its title are dropped together.
	 */
	public void removeLast() {
		fragments.remove(fragments.size() - 1);
		titles.remove(titles.size() - 1);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		// A position past the end returns null instead of throwing.
		if (fragments.size() > 0 && fragments.size() > position) {
			return fragments.get(position);
		}
		return null;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return position < titles.size() ? titles.get(position) : "";
	}
}
