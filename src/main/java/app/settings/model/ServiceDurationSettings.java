package app.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * How a booked service's duration may be changed: the ServiceDurationWarning code (0 block,
 * 1 allow, 2 warn) and the longest duration, in minutes, the duration picker offers.
 */
public class ServiceDurationSettings {

    @SerializedName("duration_change_setting")
    @Expose
    private Integer durationChangeSetting;

    @SerializedName("max_service_duration")
    @Expose
    private int maxServiceDuration;

    public Integer getDurationChangeSetting() {
        return durationChangeSetting;
    }

    public int getMaxServiceDuration() {
        return maxServiceDuration;
    }
}
