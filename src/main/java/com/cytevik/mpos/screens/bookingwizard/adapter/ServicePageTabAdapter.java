/*
 * Supplies a pager with a new ServiceListCategoryFragment for each tab, passing the tab's index as
 * the "pos" argument. The tab count is fixed when the adapter is built.
 */
package com.cytevik.mpos.screens.bookingwizard.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cytevik.mpos.screens.bookingwizard.booking.ServiceListCategoryFragment;

public class ServicePageTabAdapter extends FragmentPagerAdapter {

    private int num;

    /**
     * With this constructor num stays 0, so getCount reports no pages.
     */
    public ServicePageTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public ServicePageTabAdapter(FragmentManager fm, int num) {
        super(fm);
        this.num = num;
    }

    @Override
    public Fragment getItem(int position) {
        ServiceListCategoryFragment serviceListCategoryFragment = new ServiceListCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        serviceListCategoryFragment.setArguments(bundle);
        return serviceListCategoryFragment;
    }

    @Override
    public int getCount() {
        return num;
    }
}
