/*
 * Hosts the feedback flow. On creation it reads the appointment id from the intent, checks the
 * account's feedback type, and adds either a multi-item or a single-item feedback fragment to the
 * container. Which fragment is used depends on how many session cart items are enabled. Back
 * presses pop fragments while more than one back-stack entry exists and otherwise finish with
 * RESULT_OK. Activity results are forwarded to the multi-item fragment when one was created.
 */
package com.cytevik.mpos.screens.feedback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.activity.BaseActivity;

import feedback.FeedbackItem;
import progress.ChangeListener;
import resources2.Localizer;
import app.session.AppSession;

public class SimplifiedFeedbackActivity extends BaseActivity implements ChangeListener {

    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.tv_toolbar_title)
    TextView toolbarTitle;
    private FragmentManager fragmentManager;
    /**
     * Begun once in onCreate and committed once in showInitialScreen. A FragmentTransaction can be
     * committed only once, so it cannot be reused for later screens.
     */
    private FragmentTransaction fragmentTransaction;
    private String feedbackApptId;
    FeedbackFragment feedbackFragment ;

    /**
     * Returns true as soon as a second enabled cart item is seen. For example, enabled flags
     * [true, false, true] return at the third item, while zero or one enabled item gives false.
     */
    private boolean hasMultipleEnabledItems() {
        int count = 0;
        for (FeedbackItem feedbackItem : AppSession.getInstance().getCartItems()) {
            if (feedbackItem.isEnabled()) {
                count++;
                if (count > 1) {
                    return true;
                }
            }
        }
        return false;
    }

    private void showInitialScreen() {
        int feedbacktype = 1;
        // feedbacktype stays 1 when the account info, its feedback settings or the type is null.
        // Each level is checked in turn so none of the chained getters runs on null.
        if (AppSession.getInstance().getAccountInfo() != null && AppSession.getInstance().getAccountInfo().getFeedbackSettings() != null && AppSession.getInstance().getAccountInfo().getFeedbackSettings().getFeedbackType() != null) {
            feedbacktype = AppSession.getInstance().getAccountInfo().getFeedbackSettings().getFeedbackType();
        }

        // With type 2 no feedback screen is shown: the activity finishes at once and the begun
        // transaction is never committed.
        if (feedbacktype == 2) {
            finish();
            return;
        }

        if (hasMultipleEnabledItems()) {
            //goto combo screen
            feedbackFragment = FeedbackFragment.newInstance(feedbackApptId);
            fragmentTransaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_right, R.anim.slide_to_left);
            fragmentTransaction.add(R.id.container, feedbackFragment);
        } else {
            //goto single screen
            FeedbackSingleScreen fragment = FeedbackSingleScreen.newInstance(feedbackApptId);
            fragmentTransaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_right, R.anim.slide_to_left);
            fragmentTransaction.add(R.id.container, fragment);
        }

        // Putting the first fragment on the back stack makes the entry count 1, which
        // onBackPressed treats as the last screen.
        fragmentTransaction.addToBackStack("fragment_feeedback");
        fragmentTransaction.commit();
    }

    @Override
    public void notifyChanged(boolean show) {
        showProgressDialog(show);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the multi-item fragment gets forwarded results. feedbackFragment stays null when
        // the single-item screen was shown.
        if (feedbackFragment != null) {
            feedbackFragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onBackPressed() {
        // With only the initial fragment on the stack, back finishes the activity instead of
        // popping, because popping would leave the container empty.
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount() ;
        if (backStackCount > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @OnClick
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    @SuppressLint("CommitTransaction")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simplified_feedback);
        // Must run before toolbarTitle is used, since binding assigns the annotated fields.
        ButterKnife.bind(this);
        toolbarTitle.setText(Localizer.getInstance().getString(R.string.feedback_title));
        // Null if the intent lacks the extra. The value is passed to newInstance unchanged.
        feedbackApptId = getIntent().getStringExtra("feedbackApptID");
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        showInitialScreen();
    }
}
