/*
 * Keeps an ordered list of pager fragments and a matching list of tab titles, both filled through
 * addFragment before the pager reads them. The pager reads count, pages and titles by position
 * from these two lists. setGuest writes the guest into the arguments of each GuestAwareFragment
 * and then notifies the pager. Because getItemPosition reports every page as gone, that
 * notification rebuilds all pages.
 */
package app.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.addons2.GuestAwareFragment;

import com.cytevik.mpos.model.GuestProfile;

import java.util.ArrayList;
import java.util.List;

public class GuestFragmentPagerAdapter extends FragmentPagerAdapter {
	private final List<Fragment> fragments = new ArrayList<Fragment>();
	private final List<String> titles = new ArrayList<String>();

	public GuestFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	/**
	 * The fragment and its title are appended together, so index i in both lists always describes
	 * the same page.
	 */
	public void addFragment(Fragment fragment, String title) {
		fragments.add(fragment);
		titles.add(title);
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
		// A position with no title yields an empty string.
		return position < titles.size() ? titles.get(position) : "";
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE: pages are always recreated on notifyDataSetChanged
		return -2;
	}

	/**
	 * Only fragments that are GuestAwareFragment instances get the guest, stored under the "guest"
	 * key.
	 */
	public void setGuest(GuestProfile guest) {
		for (int i = 0; i < fragments.size(); i++) {
			if (fragments.get(i) instanceof GuestAwareFragment) {
				Bundle args = fragments.get(i).getArguments();
				args.putParcelable("guest", guest);
				// Only fragments not yet added get setArguments called again.
				if (!fragments.get(i).isAdded()) {
					fragments.get(i).setArguments(args);
				}
			}
		}
		this.notifyDataSetChanged();
	}
}
