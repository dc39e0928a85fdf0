/*
 * Lists one program's loyalty points entries for a guest, from the "LoyaltyPointsDataSet" and
 * "guestId" extras. The entries sit in the static pointsDetails, and populateList rebuilds the
 * list from them with a fresh adapter. The static needsRefresh flag makes onResume rebuild the
 * list; populateList clears it, so one set of the flag causes one rebuild.
 */
package com.cytevik.mpos.loyalty_points;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.activity.BaseActivity;

import app.loyalty.LoyaltyPointsDataSet;
import app.loyalty.LoyaltyPointsDetails;

import java.util.ArrayList;

public class LoyaltyPointsListActivity extends BaseActivity {
    /**
     * Static, so it can be set without a reference to this activity. It is read in onResume and
     * cleared by populateList.
     */
    public static boolean needsRefresh;
    /**
     * Static and replaced from the intent in onCreate. populateList reads whatever it holds at
     * that moment, so edits made to it before a resume show up after the rebuild.
     */
    public static ArrayList<LoyaltyPointsDetails> pointsDetails;
    private String guestId;


    void populateList() {
        // Cleared before rebuilding, so the onResume right after onCreate does not rebuild a
        // second time.
        needsRefresh = false;
        RecyclerView recyclerView = findViewById(R.id.rv_guest_loyalty_points_details_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter replaces the old one instead of notifying it, which also re-reads the list
        // and the adapter's permission flag.
        RecyclerView.Adapter adapter = new LoyaltyPointsListAdapter(pointsDetails, this, guestId);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_points_group);
        guestId = getIntent().getStringExtra("guestId");

        // Setup toolbar and header items
        View toolbarView = findViewById(R.id.loyalty_points_title);
        ImageView backBtn = toolbarView.findViewById(R.id.iv_toolbar_back);
        TextView tvTitle = toolbarView.findViewById(R.id.tv_toolbar_title);
        TextView tvMenu = toolbarView.findViewById(R.id.tv_toolbar_menu_item);

        tvMenu.setVisibility(View.GONE);

        backBtn.setOnClickListener(v -> LoyaltyPointsListActivity.this.finish());

        LoyaltyPointsDataSet dataSet = getIntent().getParcelableExtra("LoyaltyPointsDataSet");
        // dataSet is used without a null check, so callers must always supply this extra.
        tvTitle.setText(dataSet.getProgramName());
        pointsDetails = dataSet.getGuestLoyaltyPointsDetails();

        populateList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds only when the flag was set after the last populateList.
        if (needsRefresh) {
            populateList();
        }
    }
}
