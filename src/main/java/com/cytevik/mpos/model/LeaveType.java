/*
 * One leave type as Gson parses it: an Integer id, a name and a description. Getters and setters
 * exist for the id and the name only.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveType {


    /**
     * A boxed Integer, so getLeaveId returns null rather than 0 when LeaveId is absent.
     */
    @SerializedName("LeaveId")
    @Expose
    private Integer leaveId;
    @SerializedName("LeaveName")
    @Expose
    private String leaveName;
    /**
     * Parsed from LeaveDescription but never read or written by any method here.
     */
    @SerializedName("LeaveDescription")
    @Expose
    private String leaveDescription;

    /**
     * @return The leaveId
     */
    public Integer getLeaveId() {
        return leaveId;
    }

    /**
     * @return The leaveName
     */
    public String getLeaveName() {
        return leaveName;
    }

    /**
     * @param leaveId The LeaveId
     */
    public void setLeaveId(Integer leaveId) {
        this.leaveId = leaveId;
    }

    /**
     * @param leaveName The LeaveName
     */
    public void setLeaveName(String leaveName) {
        this.leaveName = leaveName;
    }

}
