/*
 * Shows the detail rows of one loyalty points entry passed in the launching intent, and opens a
 * breakdown of earned or redeemed points on request. onCreate builds label/value rows through
 * addRow into the shared rows list. It hands that list, the entry, the guest id and a presenter to
 * LoyaltyPointsDetailsAdapter. Tapping a non-zero points value makes the adapter submit a request
 * through the presenter, which toggles the toolbar progress bar and later calls back onListLoaded
 * here. onListLoaded converts the returned list into rows and starts LoyaltyPointsInfoActivity
 * with them and a title.
 */
package com.cytevik.mpos.loyalty_points;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.CommonUtils;

import app.remote.ProgressResultListener;
import app.loyalty.DataResponse;
import app.loyalty.EarnedPointsEntry;
import app.loyalty.LoyaltyPointsDetails;
import app.loyalty.LoyaltyPointsRow;
import app.loyalty.PointsByType;
import app.loyalty.RedeemedPointsEntry;

import java.util.ArrayList;
import java.util.List;

import resources2.Localizer;

public class LoyaltyPointsDetailsActivity extends BaseActivity implements ProgressResultListener {
    /**
     * Filled by addRow during onCreate and handed to the adapter by reference, so rows appear in
     * the order they are added.
     */
    private ArrayList<LoyaltyPointsRow> rows = new ArrayList<>();
    /**
     * Found inside the toolbar view; shown and hidden only through showProgress, which the
     * presenter calls around each request.
     */
    private ProgressBar progressBar;

    /**
     * Receives the breakdown fetched after a points value was tapped. Earned points take
     * precedence: if both lists are non-null, only the earned list is shown, under the earned
     * title.
     */
    @Override
    public void onListLoaded(PointsByType pointsListResponse) {
        Intent intent = new Intent(this, LoyaltyPointsInfoActivity.class);
        String title;
        if (pointsListResponse.getPoints().getPointsEarned() != null) {
            title = Localizer.getInstance().getString(R.string.earned_points_info);
        } else if (pointsListResponse.getPoints().getPointsRedeemed() != null) {
            title = Localizer.getInstance().getString(R.string.redeemed_points_info);
        } else {
            title = Localizer.getInstance().getString(R.string.points_info);
        }

        List<EarnedPointsEntry> earnedPointsList = pointsListResponse.getPoints().getPointsEarned();
        List<RedeemedPointsEntry> redeemedPointsList = pointsListResponse.getPoints().getPointsRedeemed();

        // 0 = earned points, 1 = redeemed points, -1 = none
        int type = -1;
        if (earnedPointsList != null) {
            type = 0;
        } else if (redeemedPointsList != null) {
            type = 1;
        }

        // If neither list is present, type stays -1, the switch matches no case, and an empty list
        // is sent under the generic points_info title.
        ArrayList<LoyaltyPointsRow> items = new ArrayList<>();
        switch (type) {
            case 0:
                for (int i = 0; i < earnedPointsList.size(); ++i) {
                    LoyaltyPointsRow item = new LoyaltyPointsRow();
                    // Earned rows use action and tier as their two keys; an entry worth 50 points
                    // gets the value "50".
                    item.setKey1(earnedPointsList.get(i).getAction());
                    item.setKey2(earnedPointsList.get(i).getTier());
                    item.setValue(String.valueOf(earnedPointsList.get(i).getPoints()));
                    items.add(item);
                }
                break;

            case 1:
                for (int i = 0; i < redeemedPointsList.size(); ++i) {
                    LoyaltyPointsRow item = new LoyaltyPointsRow();
                    // Redeemed rows use the invoice and receipt numbers as their keys instead.
                    item.setKey1(redeemedPointsList.get(i).getInvoiceNo());
                    item.setKey2(redeemedPointsList.get(i).getReceiptNo());
                    item.setValue(String.valueOf(redeemedPointsList.get(i).getPoints()));
                    items.add(item);
                }
                break;
        }

        // These keys must match what LoyaltyPointsInfoActivity reads: "LoyaltyPointsInfo" through
        // getParcelableArrayListExtra, and "title".
        intent.putExtra("LoyaltyPointsInfo", items);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * Leaves key2 unset, so detail rows carry only a label and a value.
     */
    void addRow(String lbl, String val) {
        LoyaltyPointsRow row = new LoyaltyPointsRow();
        row.setKey1(lbl);
        row.setValue(val);
        rows.add(row);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_points_group_details);
        View toolbarView = findViewById(R.id.loyalty_points_details_title);
        ImageView backBtn = toolbarView.findViewById(R.id.iv_toolbar_back);
        TextView tvTitle = toolbarView.findViewById(R.id.tv_toolbar_title);
        TextView tvMenu = toolbarView.findViewById(R.id.tv_toolbar_menu_item);

        progressBar = toolbarView.findViewById(R.id.progress);

        tvMenu.setVisibility(View.GONE);

        backBtn.setOnClickListener(v -> LoyaltyPointsDetailsActivity.this.finish());
        tvTitle.setText(Localizer.getInstance().getString(R.string.title_employee_details));
        // The presenter keeps this activity only through a weak reference. Its progress and result
        // callbacks land in showProgress, onListLoaded and onFailure below.
        final LoyaltyPointsDetailsPresenter presenter = new LoyaltyPointsDetailsPresenter(this);
        // Same extra keys that LoyaltyPointsListAdapter.openDetails puts when a list row is
        // tapped.
        LoyaltyPointsDetails details = getIntent().getParcelableExtra("LoyaltyPointsDetails");
        String guestId = getIntent().getStringExtra("guestId");

        if (details != null) {
            // Optional fields get a row only when non-null, so the row count varies; the three
            // numeric rows are always added.
            if (details.getInvoiceNo() != null) {
                addRow(Localizer.getInstance().getString(R.string.invoice_no), details.getInvoiceNo());
            }
            if (details.getReceiptNo() != null) {
                addRow(Localizer.getInstance().getString(R.string.receipt_no), details.getReceiptNo());
            }
            if (details.getEarnedOn() != null) {
                // DateUtils.reformatDate converts the "yyyy-MM-dd'T'HH:mm:ss" text into the
                // shorter "MMM dd, yyyy" form; the two redemption dates below use the same
                // conversion.
                addRow(Localizer.getInstance().getString(R.string.earned_on), DateUtils.reformatDate(details.getEarnedOn(), "yyyy-MM-dd'T'HH:mm:ss",
                        "MMM dd, yyyy"));
            }
            if (details.getProgram() != null) {
                addRow(Localizer.getInstance().getString(R.string.program), details.getProgram());
            }
            // The adapter compares each row's key1 with these same localized points_earned and
            // points_redeemed strings to decide which values become clickable, so the labels must
            // stay identical.
            addRow(Localizer.getInstance().getString(R.string.points_earned), String.valueOf(details.getPointsEarned()));
            addRow(Localizer.getInstance().getString(R.string.points_redeemed), String.valueOf(details.getPointsRedeemed()));
            addRow(Localizer.getInstance().getString(R.string.balance), String.valueOf(details.getBalance()));
            if (details.getRedemptionStart() != null) {
                addRow(Localizer.getInstance().getString(R.string.redemption_start), DateUtils.reformatDate(details.getRedemptionStart(), "yyyy-MM-dd'T'HH:mm:ss",
                        "MMM dd, yyyy"));
            }
            if (details.getRedemptionEnd() != null) {
                addRow(Localizer.getInstance().getString(R.string.redemption_end), DateUtils.reformatDate(details.getRedemptionEnd(), "yyyy-MM-dd'T'HH:mm:ss",
                        "MMM dd, yyyy"));
            }
            if (details.getCenter() != null) {
                addRow(Localizer.getInstance().getString(R.string.center), details.getCenter());
            }

            RecyclerView recyclerView = findViewById(R.id.rv_guest_loyalty_points_details);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Receives the same rows list that addRow filled above.
            RecyclerView.Adapter adapter = new LoyaltyPointsDetailsAdapter(this, rows, guestId, details, presenter);
            recyclerView.setAdapter(adapter);

        } else {
            // Without an entry there is nothing to show, so the screen reports the error and
            // closes instead of rendering an empty list.
            CommonUtils.showErrorToast(this, Localizer.getInstance().getString(R.string.error_in_getting_details));
            finish();
        }
    }

    @Override
    public void onDataLoaded(DataResponse data) {

    }

    @Override
    public void showProgress(boolean show) {
        // INVISIBLE rather than GONE, so the toolbar layout keeps its space while hidden.
        progressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onError(String errMsg) {
    }

    @Override
    public void onFailure(String errMsg) {
        // Surfaces the presenter's failure message as a toast; the screen stays open.
        CommonUtils.showErrorToast(this, errMsg);
    }
}
