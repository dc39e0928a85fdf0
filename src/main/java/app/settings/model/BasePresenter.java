package app.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The organisation's feedback settings ("feedback_settings" of the settings payload): which
 * feedback screen the guest gets (2 the simplified one).
 */
public class BasePresenter {

    @SerializedName("feedback_type")
    @Expose
    private Integer feedbackType;

    public Integer getFeedbackType() {
        return feedbackType;
    }
}
