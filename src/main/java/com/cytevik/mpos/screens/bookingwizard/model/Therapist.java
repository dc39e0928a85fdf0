/*
 * Gson model of a staff member sent under snake_case keys: id, first, last, nick and display
 * names, job, a gender code, an availability flag, and segment and idle times. Values are read
 * through getters, and every boxed number or flag is null when its key is missing.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.cytevik.mpos.model.v2invoices.Job;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Therapist {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("nick_name")
    private String nickName;
    @Expose
    @SerializedName("display_name")
    private String displayName;
    @Expose
    @SerializedName("job")
    private Job job;

    /**
     * Held as a raw Integer code; nothing here maps it to a label.
     */
    @Expose
    @SerializedName("gender")
    private Integer gender;
    /**
     * Boxed Boolean, so check it for null before using it in a condition.
     */
    @Expose
    @SerializedName("is_available")
    private Boolean isAvailable;

    @Expose
    @SerializedName("segment_time")
    private Integer segmentTime;

    @Expose
    @SerializedName("idle_time")
    private Integer idleTime;

    public String getDisplayName() {
        return displayName;
    }

    public String getFirstName() {
        return firstName;
    }

    public Integer getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsAvailable() {
        return isAvailable;
    }

    public Job getJob() {
        return job;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getSegmentTime() {
        return segmentTime;
    }
}
