/*
 * Carries the filters and paging for a guest's form list: the caller sets the fields it needs, and
 * Gson turns the object into the request body under the capitalized keys given by @SerializedName.
 */
package com.cytevik.mpos.model.forms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body of POST api/Organizations/GetForms: which of a guest's forms to list, and which page.
 * The keys are those that ApiService's FormSearchRequest sends to the same endpoint.
 */
public class UnifiedFormRequestModel {

    @SerializedName("GuestId")
    @Expose
    private String guestId;
    /**
     * The filter and paging values are boxed Integers, so any left unset stay null and, with
     * Gson's default settings, are dropped from the body instead of being sent as 0.
     */
    @SerializedName("IsFilled")
    @Expose
    private Integer isFilled;
    @SerializedName("IsSubmitted")
    @Expose
    private Integer isSubmitted;
    /**
     * fromDate and toDate are plain strings, so their format is whatever the caller puts in;
     * nothing here checks or parses them.
     */
    @SerializedName("FromDate")
    @Expose
    private String fromDate;
    @SerializedName("ToDate")
    @Expose
    private String toDate;
    @SerializedName("PageNo")
    @Expose
    private Integer pageNo;
    @SerializedName("PageCount")
    @Expose
    private Integer pageCount;

    public String getGuestId() {
        return guestId;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public Integer getIsFilled() {
        return isFilled;
    }

    public void setIsFilled(Integer isFilled) {
        this.isFilled = isFilled;
    }

    public Integer getIsSubmitted() {
        return isSubmitted;
    }

    public void setIsSubmitted(Integer isSubmitted) {
        this.isSubmitted = isSubmitted;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageCount() {
        return pageCount;
    }

    public void setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
    }
}
