package feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One feedback question of an appointment: whether it is asked, and the guest's answer that is
 * submitted (blank answers are left out).
 */
public class FeedbackItem {

    /** The question's kind, which decides the view the feedback screens show for it. */
    public static final int TYPE_RATING = 1;
    public static final int TYPE_YES_NO = 2;
    public static final int TYPE_COMMENT = 3;

    @Expose
    @SerializedName("Id")
    private String id;

    @Expose
    @SerializedName("Type")
    private int type;

    @Expose
    @SerializedName("Label")
    private String label;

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

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
