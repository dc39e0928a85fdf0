package app.notifications;

import java.util.List;

/**
 * count and notifications may be null; firstUse is a primitive, so it defaults to false.
 */
public class NotificationsResponse {

    @he.c_2("count")
    @he.a_2
    private Integer count;
    @he.c_2("notifications")
    @he.a_2
    private List<Notification2> notifications = null;
    @he.a_2
    @he.c_2("first_use")
    private boolean firstUse;

    public Integer getCount() {
        return count;
    }

    public List<Notification2> getNotifications() {
        return notifications;
    }

    public boolean isFirstUse() {
        return firstUse;
    }
}
