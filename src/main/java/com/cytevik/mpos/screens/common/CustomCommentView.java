/*
 * Comment box for a feedback form. The constructor inflates the comment layout into this
 * LinearLayout, and ButterKnife fills the title, text field and container fields; the getters
 * expose these fields and the setters can replace them. getComment and setComment read and write
 * the text through whichever EditText the field currently holds.
 */
package com.cytevik.mpos.screens.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;

public class CustomCommentView extends LinearLayout {


    @BindView(R.id.feedback_comment_title)
    TextView feedbackCommentTitle;
    @BindView(R.id.feeback_comments)
    EditText feebackComments;
    @BindView(R.id.feedback_layout_rl)
    RelativeLayout feedbackLayoutRl;

    public CustomCommentView(Context context) {
        super(context);
        inflateView(context);
    }

    private void inflateView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so inflate returns this view itself and the bindings are looked up
        // among its newly added children.
        ButterKnife.bind(this,inflater.inflate(R.layout.item_feedback_comment_view, this, true));
    }

    public String getComment() {
        // Returns an empty string, not null, when nothing has been typed.
        return getFeebackComments().getText().toString();
    }

    public EditText getFeebackComments() {
        return feebackComments;
    }

    public TextView getFeedbackCommentTitle() {
        return feedbackCommentTitle;
    }

    public RelativeLayout getFeedbackLayoutRl() {
        return feedbackLayoutRl;
    }

    public void setComment(String response) {
        // Null or empty input leaves the field's existing text unchanged.
        if (response != null && !TextUtils.isEmpty(response)) {
            getFeebackComments().setText(response);
        }
    }

    public void setFeebackComments(EditText feebackComments) {
        this.feebackComments = feebackComments;
    }

    public void setFeedbackCommentTitle(TextView feedbackCommentTitle) {
        this.feedbackCommentTitle = feedbackCommentTitle;
    }

    public void setFeedbackLayoutRl(RelativeLayout feedbackLayoutRl) {
        this.feedbackLayoutRl = feedbackLayoutRl;
    }
}
