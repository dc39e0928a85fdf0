package app.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Which virtual appointment links must be filled in: the email link, the SMS link, or both.
 */
public class VirtualAppointmentSettings {

    @SerializedName("is_email_required")
    @Expose
    private boolean emailRequired;

    @SerializedName("is_sms_required")
    @Expose
    private boolean smsRequired;

    public boolean isEmailRequired() {
        return emailRequired;
    }

    public boolean isSmsRequired() {
        return smsRequired;
    }
}
