/*
 * Shows one or two remote images full screen, each with an optional name label, using values
 * passed in through intent extras. onCreate reads the two URLs, the two names and a single-view
 * flag, then fills the labels. In single-view mode it hides the second card and loads only the
 * first image through GlideHelper. If both URLs are missing, the screen finishes at once. A tap on
 * the container closes the screen, and so does a completed pull-back gesture, which runs the
 * activity's finish transition.
 */
package com.cytevik.mpos.screens.guest;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.GlideHelper;

import app.analytics.Analytics;

import ooo.oxo.library.widget.PullBackLayout;

public class CompareImageActivity extends BaseActivity implements PullBackLayout.Callback {
    @BindView(R.id.image_service_name)
    CustomTextView imageServiceName;

    @BindView(R.id.image_service_time)
    CustomTextView imageServiceTime;

    @BindView(R.id.image_src)
    PhotoView imageSrc;


    @BindView(R.id.guest_history_unified_cv)
    CardView guestHistoryUnifiedCv;

    @BindView(R.id.image_service_name2)
    CustomTextView imageServiceName2;

    @BindView(R.id.image_service_time2)
    CustomTextView imageServiceTime2;

    @BindView(R.id.image_src2)
    PhotoView imageSrc2;


    /**
     * Set once in onCreate from the intent extras; any of them is null when its extra is absent,
     * and the image adapter here sends only the first URL and name.
     */
    private String imageName1, imageName2, imageUrl1, imageUrl2;
    /**
     * Defaults to false when the extra is absent, so both panes are shown and both images are
     * loaded.
     */
    private boolean singleViewType;

    @BindView(R.id.guest_history_unified_cv2)
    CardView guestHistoryUnifiedCv2;

    @BindView(R.id.compare_ll)
    LinearLayout compareLl;

    @BindView(R.id.pullback)
    PullBackLayout pullback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_compare_activity);
        // Must come after setContentView, because the bound fields are looked up in the layout
        // that call inflates.
        ButterKnife.bind(this);
        imageUrl1 = getIntent().getStringExtra("url_image_1");
        imageUrl2 = getIntent().getStringExtra("url_image_2");
        imageName1 = getIntent().getStringExtra("url1_image_name");
        imageName2 = getIntent().getStringExtra("url2_image_name");
        singleViewType = getIntent().getBooleanExtra("single_view_type", false);
        compareLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // When the name is null or empty the label keeps the text it has in the layout.
        if (imageName1 != null && !android.text.TextUtils.isEmpty(imageName1)) {
            imageServiceName.setText(imageName1);
        }
        if (imageName2 != null && !android.text.TextUtils.isEmpty(imageName2)) {
            imageServiceName2.setText(imageName2);
            // The event is tracked only when a second name is passed, which is the two-image
            // compare case.
            Analytics.getInstance().trackEvent("forms-image-compare-view");
        }
        if (singleViewType) {
            guestHistoryUnifiedCv2.setVisibility(View.GONE);
        }

        // The screen closes only when both URLs are missing; with just one present it carries on
        // and both loads below are still issued unless single-view mode is set.
        if (imageUrl2 == null && imageUrl1 == null) {
            finish();
            return;
        }
        GlideHelper.with(this).load(imageUrl1).noAnimation().into(imageSrc);
        if (!singleViewType) {
            GlideHelper.with(this).load(imageUrl2).noAnimation().into(imageSrc2);
        }
        // The pull-back callbacks reach this activity only after this call; only onPullComplete
        // acts, the other three are empty.
        pullback.setCallback(this);


    }


    @Override
    public void onPullStart() {

    }

    @Override
    public void onPull(float progress) {

    }

    @Override
    public void onPullCancel() {

    }

    @Override
    public void onPullComplete() {
        // Finishes through the support transition call, so a shared-element return transition, if
        // one was set up, can run before the activity closes.
        supportFinishAfterTransition();
    }
}
