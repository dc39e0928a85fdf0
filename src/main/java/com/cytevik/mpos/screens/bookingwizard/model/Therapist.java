package com.cytevik.mpos.screens.bookingwizard.model;

import com.cytevik.mpos.model.v2invoices.Job;

/**
 * Read-only. Every field may be null, including the Boolean availability, so unboxing needs a null
 * check. Idle time has no getter.
 */
public class Therapist {
    @he.a_2
    @he.c_2("id")
    private String id;
    @he.a_2
    @he.c_2("first_name")
    private String firstName;
    @he.a_2
    @he.c_2("last_name")
    private String lastName;
    @he.a_2
    @he.c_2("nick_name")
    private String nickName;
    @he.a_2
    @he.c_2("display_name")
    private String displayName;
    @he.a_2
    @he.c_2("job")
    private Job job;

    @he.a_2
    @he.c_2("gender")
    private Integer gender;
    @he.a_2
    @he.c_2("is_available")
    private Boolean isAvailable;

    @he.a_2
    @he.c_2("segment_time")
    private Integer segmentTime;

    @he.a_2
    @he.c_2("idle_time")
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
