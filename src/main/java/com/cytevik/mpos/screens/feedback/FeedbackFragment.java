/*
 * Builds a feedback form for an appointment group and posts its answers. onCreateView reads the
 * group id, draws one row for each enabled item in the session's getCartItems list, and calls the
 * presenter with the token and group id. Answers handed to showBookings are written into the
 * matching rows. Submit reads every row back into its FeedbackItem and posts the items through the
 * presenter, and onBookingsLoaded then closes the activity with RESULT_OK. The rows map ties each
 * shown item to its view in display order, and it is the only link between drawing, prefilling and
 * submitting.
 */
package com.cytevik.mpos.screens.feedback;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.feedback.FeedbackPostRequest;
import com.cytevik.mpos.screens.common.CustomCommentView;
import com.cytevik.mpos.screens.common.CustomRatingView;
import com.cytevik.mpos.screens.common.CustomThumbsUpView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.booking.BookingView;
import app.session.AppSession;
import feedback.FeedbackItem;
import progress.ChangeListener;
import resources2.Localizer;

/**
 * The feedback questions of an appointment group, one row each (star rating, yes/no or comment),
 * as the account's feedback options enable them; the group's earlier answers fill them in. Submit
 * posts the answers and closes the screen.
 */
public class FeedbackFragment extends Fragment implements BookingView {

    LinearLayout feedbackviewLl;
    Button feedbackSubmit;

    private Unbinder unbinder;
    private FeedbackPresenter presenter;
    private String appointmentGroupId;
    /**
     * LinkedHashMap keeps the order in which rows were added, so answers go out in the order
     * shown; because items are the keys, lookups rely on FeedbackItem's equals.
     */
    private final Map<FeedbackItem, View> rows = new LinkedHashMap<>();

    public static FeedbackFragment newInstance(String appointmentGroupId) {
        return withArguments(new FeedbackFragment(), appointmentGroupId);
    }

    /**
     * Generic so that a subclass gets the same argument under feedbackApptID and its own type
     * back.
     */
    static <T extends FeedbackFragment> T withArguments(T fragment, String appointmentGroupId) {
        Bundle bundle = new Bundle();
        bundle.putString("feedbackApptID", appointmentGroupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Subclasses may swap the layout and the container the rows go into; both are used by
     * onCreateView and showItems.
     */
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    protected LinearLayout getItemsLayout() {
        return feedbackviewLl;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        appointmentGroupId = getArguments() != null ? getArguments().getString("feedbackApptID") : null;
        presenter = new FeedbackPresenter(this);
        feedbackSubmit.setText(Localizer.getInstance().getString(R.string.submit));
        feedbackSubmit.setOnClickListener(v -> submit());
        // Rows are drawn before the presenter call, so answers that arrive later have rows to
        // fill.
        showItems(AppSession.getInstance().getCartItems());
        presenter.cancelBooking(getContext(), AppSession.getInstance().getAccessToken(), appointmentGroupId);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void showItems(List<FeedbackItem> options) {
        getItemsLayout().removeAllViews();
        // Clearing both keeps rows in step with the views on screen; a null list leaves the form
        // empty.
        rows.clear();
        if (options == null) {
            return;
        }
        for (FeedbackItem item : options) {
            // Disabled items get no row, so they are never submitted.
            if (!item.isEnabled()) {
                continue;
            }
            View row;
            if (item.getType() == FeedbackItem.TYPE_YES_NO) {
                CustomThumbsUpView yesNo = new CustomThumbsUpView(getContext());
                yesNo.setLable(item.getLabel());
                row = yesNo;
            } else if (item.getType() == FeedbackItem.TYPE_COMMENT) {
                CustomCommentView comment = new CustomCommentView(getContext());
                comment.getFeedbackCommentTitle().setText(item.getLabel());
                row = comment;
            } else {
                CustomRatingView rating = new CustomRatingView(getContext());
                rating.setLable(item.getLabel());
                row = rating;
            }
            rows.put(item, row);
            getItemsLayout().addView(row);
        }
    }

    /**
     * The group's earlier answers, matched to the shown questions by id.
     */
    @Override
    public void showBookings(List<FeedbackItem> answers) {
        // Answers are dropped once the view is gone.
        if (answers == null || getView() == null) {
            return;
        }
        for (FeedbackItem answer : answers) {
            for (Map.Entry<FeedbackItem, View> entry : rows.entrySet()) {
                String id = entry.getKey().getId();
                // Each answer fills every row whose item id equals its id; a row with a null id,
                // or an answer without a value, is skipped.
                if (id == null || !id.equals(answer.getId()) || answer.getValue() == null) {
                    continue;
                }
                View row = entry.getValue();
                if (row instanceof CustomRatingView) {
                    try {
                        ((CustomRatingView) row).setFeedBackRating(Integer.parseInt(answer.getValue().trim()));
                    } catch (NumberFormatException ignored) {
                        // not a rating: left unset
                    }
                } else if (row instanceof CustomThumbsUpView) {
                    ((CustomThumbsUpView) row).setStateRb(Boolean.parseBoolean(answer.getValue().trim()));
                } else if (row instanceof CustomCommentView) {
                    ((CustomCommentView) row).setComment(answer.getValue());
                }
            }
        }
    }

    private void submit() {
        List<FeedbackItem> answers = new ArrayList<>();
        for (Map.Entry<FeedbackItem, View> entry : rows.entrySet()) {
            View row = entry.getValue();
            String value = null;
            if (row instanceof CustomRatingView) {
                int rating = ((CustomRatingView) row).getFeedbackRating();
                // A rating of 0 or below is sent as null, meaning unrated; 3 stars is sent as "3".
                value = rating > 0 ? String.valueOf(rating) : null;
            } else if (row instanceof CustomThumbsUpView) {
                Boolean state = ((CustomThumbsUpView) row).getStateRb();
                // When no choice was made, null is sent.
                value = state != null ? String.valueOf(state) : null;
            } else if (row instanceof CustomCommentView) {
                value = ((CustomCommentView) row).getComment();
            }
            // The value is written into the item object itself, so the items held in rows carry
            // the answers afterwards.
            entry.getKey().setValue(value);
            answers.add(entry.getKey());
        }
        FeedbackPostRequest request = new FeedbackPostRequest();
        request.setFeedbackOptions(answers);
        presenter.fetchBookings(getContext(), AppSession.getInstance().getAccessToken(), appointmentGroupId, request);
    }

    @Override
    public void onBookingsLoaded() {
        Activity activity = getActivity();
        if (activity != null) {
            // Sets RESULT_OK before finishing.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void showProgress(boolean show) {
        // Progress is shown only when the activity implements ChangeListener.
        if (getActivity() instanceof ChangeListener) {
            ((ChangeListener) getActivity()).notifyChanged(show);
        }
    }

    @Override
    public boolean isFinished() {
        // A detached fragment counts as finished.
        return getActivity() == null || getActivity().isFinishing();
    }
}
