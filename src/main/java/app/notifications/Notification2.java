/*
 * One notification as Gson reads it: a date string, a primary key, message text and sender; each
 * getter returns null when its key is missing.
 */
package app.notifications;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Notification2 {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("employee_notification_pk")
    @Expose
    private Integer employeeNotificationPk;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("sender")
    @Expose
    private String sender;

    public String getDate() {
        return date;
    }

    public Integer getEmployeeNotificationPk() {
        return employeeNotificationPk;
    }

    public String getMessage() {
        return message;
    }

    public String getSender() {
        return sender;
    }
}
