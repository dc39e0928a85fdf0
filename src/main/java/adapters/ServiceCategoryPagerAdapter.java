/*
 * Supplies a fixed number of pager pages, each a new ServiceListCategoryFragment that is given its
 * own page index through its arguments bundle.
 */
package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cytevik.mpos.screens.bookingwizard.booking.ServiceListCategoryFragment;

public class ServiceCategoryPagerAdapter extends FragmentPagerAdapter {
    private int count;

    public ServiceCategoryPagerAdapter(FragmentManager fm,int count) {
        super(fm);
        this.count = count;
    }
    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        ServiceListCategoryFragment fragment = new ServiceListCategoryFragment();
        Bundle bundle = new Bundle();
        // The index is stored under the key "pos", so any code that reads these arguments must use
        // that same key.
        bundle.putInt("pos", position);
        fragment.setArguments(bundle);
        return fragment;
    }
}
