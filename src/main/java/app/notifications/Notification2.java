package app.notifications;

/**
 * One notification. date stays an unparsed String, and the Integer key may be null.
 */
public class Notification2 {

    @he.c_2("date")
    @he.a_2
    private String date;
    @he.c_2("employee_notification_pk")
    @he.a_2
    private Integer employeeNotificationPk;
    @he.c_2("message")
    @he.a_2
    private String message;
    @he.c_2("sender")
    @he.a_2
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
