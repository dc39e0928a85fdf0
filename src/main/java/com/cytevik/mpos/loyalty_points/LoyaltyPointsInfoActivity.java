/*
 * Displays the breakdown rows that LoyaltyPointsDetailsActivity.onListLoaded sends, under the
 * title passed with them. It reads the "LoyaltyPointsInfo" list and the "title" extra, makes no
 * request of its own, and only lets the user go back.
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

import app.loyalty.LoyaltyPointsRow;

import java.util.ArrayList;

public class LoyaltyPointsInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_points_info);
        View toolbarView = findViewById(R.id.loyalty_points_info_title);
        ImageView backBtn = toolbarView.findViewById(R.id.iv_toolbar_back);
        TextView tvTitle = toolbarView.findViewById(R.id.tv_toolbar_title);
        TextView tvMenu = toolbarView.findViewById(R.id.tv_toolbar_menu_item);
        // The toolbar's menu item is not used on this screen.
        tvMenu.setVisibility(View.GONE);
        backBtn.setOnClickListener(v -> LoyaltyPointsInfoActivity.this.finish());
        RecyclerView recyclerView = findViewById(R.id.rv_guest_loyalty_points_info);
        // If the extra is missing, items is null and the adapter reports zero rows instead of
        // failing.
        ArrayList<LoyaltyPointsRow> items = getIntent().getParcelableArrayListExtra("LoyaltyPointsInfo");
        // The title is chosen by the sender: earned, redeemed or generic points info.
        tvTitle.setText(getIntent().getStringExtra("title"));
        LoyaltyPointsInfoAdapter adapter = new LoyaltyPointsInfoAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
