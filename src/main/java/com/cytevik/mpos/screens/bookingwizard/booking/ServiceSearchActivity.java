/*
 * Sets up the booking wizard's service search screen: a search box over a paged result list, plus
 * category tabs backed by a view pager. onCreate refills the shared category name and id lists,
 * wires the list adapter and layout manager, and installs two listeners. Typing or submitting a
 * query restarts paging from page 1, and scrolling to the end of the list asks for the next page.
 * The pager adapter is sized from the category list, so the lists must be filled before it is
 * created.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.screens.bookingwizard.adapter.ServiceSearchAdapter;
import com.cytevik.mpos.util.PreferenceUtils;

import adapters.ServiceCategoryPagerAdapter;
import resources2.Localizer;
import app.session.AppSession;

import java.util.ArrayList;
import java.util.List;

public class ServiceSearchActivity extends BookingBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.recycleviewService)
    RecyclerView recycleviewService;
    private ServiceSearchAdapter serviceAdapter;
    private String companyId;
    private String centerId;
    private SharedPreferences preferences;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.services_tablayout)
    TabLayout servicesTablayout;
    @BindView(R.id.services_viewpager)
    ViewPager servicesViewpager;
    @BindView(R.id.progressLayout)
    RelativeLayout progressLayout;
    int pageSize = 10;
    /**
     * currentPage counts from 1 and each new query resets it. With pageThreshold at 0, the
     * threshold test in onScrolled holds for any item count.
     */
    private int currentPage = 1, pageThreshold = 0;
    private boolean canLoadMore = false;
    private ServiceCategoryPagerAdapter pagerAdapter;
    private String searchQuery;
    /**
     * Static, so every instance shares it and other classes can reach it. Entry i here pairs with
     * entry i of categoryIds, so both lists must be filled in the same order.
     */
    public static List<String> categoryNames = new ArrayList<>();
    public static List<String> categoryIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_service_search);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(2131230843);
        setTitle(Localizer.getInstance().getString(R.string.search_service));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        companyId = AppSession.getInstance().getAccessToken();
        preferences = PreferenceUtils.getPreferences();
        centerId = preferences.getString("CenterId", null);
        // Cleared first because the lists are static and outlive the activity. Without this, each
        // new onCreate would append a second set of categories.
        categoryNames.clear();
        categoryIds.clear();
        categoryNames.add("Top Sellers");
        categoryNames.add("Body Services");
        categoryNames.add("Skin Services");
        categoryNames.add("Consultation");
        categoryNames.add("Hair Services");
        categoryNames.add("Hands And Feet");

        categoryIds.add("00000000-0000-0000-0000-000000000000");
        categoryIds.add("f43b8fd4-1fd2-473a-a790-dfab7491988c");
        categoryIds.add("86cde5ae-fcd4-4282-a8a3-835f238a1f97");
        categoryIds.add("49dc53fb-0d1b-42fb-9616-c4f285a7fe29");
        categoryIds.add("4c74bdbc-3892-4fdf-a0f7-c5cdd1e400bf");
        categoryIds.add("9b2ce954-2a44-4775-9154-e226e8786bd9");
        serviceAdapter = new ServiceSearchAdapter();
        layoutManager = new LinearLayoutManager(this);
        recycleviewService.setLayoutManager(layoutManager);
        recycleviewService.setAdapter(serviceAdapter);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Any text change resets paging, so later scrolling continues from the new query's
                // first page. Returning true marks the event handled.
                canLoadMore = false;
                currentPage = 1;
                searchQuery = newText;
                reloadServices(newText);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                canLoadMore = false;
                currentPage = 1;
                searchQuery = query;
                reloadServices(query);
                return true;
            }
        });

        RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The names do not match the values: firstVisibleItemPosition holds the number of
                // attached children, and lastVisibleItemPosition holds the first visible position.
                int firstVisibleItemPosition = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // Load the next page once the end of the list is reached
                if (canLoadMore && (firstVisibleItemPosition + lastVisibleItemPosition) >= totalItemCount && lastVisibleItemPosition >= 0 && totalItemCount >= pageThreshold) {
                    // Their sum reaching the item count means the last item is on screen; for
                    // example, 4 children shown from position 6 of 10 items gives 10 >= 10.
                    // canLoadMore is cleared before loading so further scroll events do not
                    // request the next page again.
                    canLoadMore = false;
                    progressLayout.setVisibility(View.VISIBLE);
                    currentPage += 1;

                    loadNextPage(searchQuery);
                }
            }
        };

        recycleviewService.addOnScrollListener(recyclerViewOnScrollListener);

        for (String name : categoryNames) {
            servicesTablayout.addTab(servicesTablayout.newTab().setText(name));
        }
        // Built after the tabs with the category count as its size, then attached to the view
        // pager that the tab layout follows.
        pagerAdapter = new ServiceCategoryPagerAdapter(getSupportFragmentManager(), categoryNames.size());
        servicesViewpager.setAdapter(pagerAdapter);
        servicesTablayout.setupWithViewPager(servicesViewpager);

    }

    private void loadNextPage(String query) {
    }

    private void reloadServices(String query) {
        AppSession.getInstance().getAccessToken();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen;
            // other items fall through to the base class.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
