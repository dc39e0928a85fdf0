package feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One feedback question of an appointment: whether it is asked, and the guest's answer that is
 * submitted (blank answers are left out).
 */
public class FeedbackItem {

    @Expose
    @SerializedName("IsEnabled")
    private boolean enabled;

    @Expose
    @SerializedName("Value")
    private String value;

    public boolean isEnabled() {
        return enabled;
    }

    public String getValue() {
        return value;
    }
}
