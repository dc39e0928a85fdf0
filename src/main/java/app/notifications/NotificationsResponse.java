/*
 * A notifications list with a count and a first-use flag, as Gson reads them.
 */
package app.notifications;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class NotificationsResponse {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("notifications")
    @Expose
    private List<Notification2> notifications = null;
    @Expose
    @SerializedName("first_use")
    private boolean firstUse;

    public Integer getCount() {
        return count;
    }

    public List<Notification2> getNotifications() {
        return notifications;
    }

    /**
     * False when "first_use" is absent, since the primitive keeps its default, while the boxed
     * count and the list stay null.
     */
    public boolean isFirstUse() {
        return firstUse;
    }
}
