/*
 * Event name strings for the guest picture add, failure and disabled-alert events.
 */
package app.analytics;

public class EventNames {

    public static String pictureAddEvent = "guest-picture-add-guest-profile";
    public static String pictureFailureEvent = "guest-picture-failure";
    public static String pictureDisabledAlertEvent = "guest-picture-disabled-alert";
}
