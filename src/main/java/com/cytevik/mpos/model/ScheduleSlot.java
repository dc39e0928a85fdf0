/*
 * Gson model of one schedule slot: schedule id, room, start and end times as strings, and a status
 * id.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScheduleSlot {


    @SerializedName("schedule_id")
    @Expose
    private String scheduleId;
    @SerializedName("room_id")
    @Expose
    private String roomId;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    @SerializedName("status_id")
    @Expose
    private Integer statusId;

    /**
     * Setters cover every field except roomId, which stays null unless Gson fills it. statusId is
     * boxed, so it can stay null instead of 0.
     */
    public ScheduleSlot() {
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }
}
