/*
 * Collects service feedback through ServiceFeedbackFragment and sends it with InvoicePresenter.
 * onCreate seeds the fragment with default ratings. The save action or the fragment's submit
 * callback sends the feedback, then locks the screen so that back presses are ignored; a failure
 * comes back through onConfirm as a toast. A cancel from the fragment reveals an exit panel, where
 * the user must type the stored user name before the activity finishes with RESULT_OK.
 */
package com.cytevik.mpos.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Feedback;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.ui.fragment.ServiceFeedbackFragment;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.Constants;
import com.cytevik.mpos.util.PreferenceUtils;
import com.cytevik.mpos.util.SecurePreferences;

import app.presenter3.InvoicePresenter;

import app.reports.callback.ConfirmView;

import resources2.Localizer;

public class ServiceFeedbackActivity extends BaseActivity implements View.OnClickListener,
        ServiceFeedbackFragment.FeedbackListener, ConfirmView, TextView.OnEditorActionListener {

    @BindView(R.id.ivSubmitFeedback)
    ImageView ivSubmitFeedback;
    @BindView(R.id.etFeebackItem)
    EditText etFeebackItem;
    String userName;
    private SharedPreferences preferences;
    @BindView(R.id.tv_toolbar_sub_title)
    CustomTextView tvToolbarSubTitle;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    CustomTextView tvToolBarTitle;
    @BindView(R.id.feedbackExit)
    RelativeLayout feedbackExit;
    @BindView(R.id.tv_toolbar_menu_item)
    TextView tvSave;
    private ServiceFeedbackFragment feedbackFragment;
    private InvoicePresenter feedbackPresenter;
    private String appointmentGroupId;
    /**
     * When false, onBackPressed ignores the back key; lockScreen clears it after a submit.
     */
    private boolean canGoBack = true;

    /**
     * Disables the save action and the toolbar back icon so a sent submission cannot be resent or
     * abandoned from the toolbar.
     */
    private void lockScreen() {
        tvSave.setEnabled(false);
        ivToolbarBack.setEnabled(false);
        ivToolbarBack.setEnabled(false);
        canGoBack = false;
    }

    /* Sends the feedback filled in the fragment and locks the screen. */
    private void submitFeedback() {
        Feedback feedback = feedbackFragment.getFeedback();
        feedbackPresenter.loadInvoice(getApplicationContext(), accessToken, feedback);
        lockScreen();
    }

    private void setClickListeners() {
        ivToolbarBack.setOnClickListener(this);
        ivSubmitFeedback.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        etFeebackItem.setOnEditorActionListener(this);
    }

    @Override
    public void onCancel() {
        feedbackExit.setVisibility(View.VISIBLE);
    }
    /**
     * The typed text must match the user name read from SecurePreferences, ignoring case, so
     * "admin" matches "ADMIN". A mismatch clears the field and shows a wrong-id hint in red
     * instead of leaving the screen.
     */
    private void confirmUserName() {
        if (userName.equalsIgnoreCase(etFeebackItem.getText().toString())) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            etFeebackItem.setText("");
            etFeebackItem.setHint(Localizer.getInstance().getString(R.string.wrong_id));
            etFeebackItem.setHintTextColor(getResources().getColor(R.color.harvard_crimson));
        }
    }


    @Override
    public void openNoteEditor(String note) {
        Intent editNote=new Intent(ServiceFeedbackActivity.this, AddNoteActivity.class);
        editNote.putExtra("note", note);
        startActivityForResult(editNote, Constants.REQUEST_CODE_ADD_NOTE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_ADD_NOTE is the note editor started by openNoteEditor. The data must carry "comments" when
        // the result is RESULT_OK.
        if (requestCode == Constants.REQUEST_CODE_ADD_NOTE) {
            if (resultCode==Activity.RESULT_OK) {
                String comments=data.getStringExtra("comments");
                feedbackFragment.setComments(comments);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Blocks the system back key after a submit.
        if (canGoBack)
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The toolbar back icon finishes directly without checking canGoBack, which is why
        // lockScreen disables that view; a tap on the title goes through onBackPressed instead.
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.tv_toolbar_menu_item:
                submitFeedback();
                break;
            case R.id.tv_toolbar_title:
                onBackPressed();
                break;
            case R.id.ivSubmitFeedback:
                confirmUserName();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_feedback);
        ButterKnife.bind(this);
        // With no token, the presenter, the listeners and the fragment defaults are never set up.
        if (accessToken == null) {
            return;
        }
        feedbackPresenter = new InvoicePresenter(this);
        tvToolBarTitle.setText(Localizer.getInstance().getString(R.string.title_service_feedback));
        tvSave.setText(Localizer.getInstance().getString(R.string.save));
        setClickListeners();
        preferences = PreferenceUtils.getPreferences();
        userName= SecurePreferences.getInstance().getString("userName");
        appointmentGroupId = getIntent().getStringExtra("AppointmentGroupId");
        feedbackFragment = (ServiceFeedbackFragment) getSupportFragmentManager().findFragmentById(R.id.f_service_feedback);
        // Seeds the form with default answers: ambience 1, cleanliness 2, service 2, therapist 5,
        // no recommendation, sharing on.
        if (feedbackFragment != null) {
            Feedback feedback = new Feedback();
            feedback.setAmbience("1");
            feedback.setCleanliness("2");
            feedback.setService("2");
            feedback.setTherapist("5");
            feedback.setRecommendation(false);
            feedback.setShareFeedback(true);
            feedbackFragment.setFeedback(feedback);
        }
        etFeebackItem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Any non-empty text enables the arrow and switches it to the pressed icon;
                // clearing the field disables it again.
                if (s.length() >= 1) {
                    ivSubmitFeedback.setEnabled(true);
                    ivSubmitFeedback.setImageResource(R.drawable.ic_arrow_forward_pressed);

                } else {
                    ivSubmitFeedback.setEnabled(false);
                    ivSubmitFeedback.setImageResource(R.drawable.ic_arrow_forward);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onConfirm() {
        CommonUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getString(R.string.unable_to_submit_feedback));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's send action on the name field checks the name in the same way as the
        // arrow button.
        if (v.getId() == R.id.etFeebackItem) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                confirmUserName();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onFeedbackSubmit() {
        submitFeedback();
    }

    /**
     * Returns the "AppointmentGroupId" intent extra, which is null when the launcher did not set
     * it or when onCreate returned early.
     */
    @Override
    public String getAppointmentGroupId() {
        return appointmentGroupId;
    }
}
