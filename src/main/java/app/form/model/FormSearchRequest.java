/*
 * Builds the JSON body of a form search from a guest id, filled and submitted filters, search
 * text, a date range and paging values. It has only setters, so Gson reads the fields by
 * reflection when it serializes the object.
 */
package app.form.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FormSearchRequest {

    @SerializedName("GuestId")
    @Expose
    private String guestId;
    /**
     * A boxed Integer, not a boolean: a filter left unset stays null, and Gson by default leaves
     * null fields out of the JSON.
     */
    @SerializedName("IsFilled")
    @Expose
    private Integer isFilled;
    @SerializedName("IsSubmitted")
    @Expose
    private Integer isSubmitted;
    @SerializedName("SearchText")
    @Expose
    private String searchText;
    /**
     * Dates are plain strings passed through unchanged; their format is whatever the caller sets.
     */
    @SerializedName("FromDate")
    @Expose
    private String fromDate;
    @SerializedName("ToDate")
    @Expose
    private String toDate;
    /**
     * Paging values are boxed too, so an unset page number or count is omitted rather than sent as
     * 0.
     */
    @SerializedName("PageNo")
    @Expose
    private Integer pageNo;
    @SerializedName("PageCount")
    @Expose
    private Integer pageCount;

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public void setIsFilled(Integer isFilled) {
        this.isFilled = isFilled;
    }

    public void setIsSubmitted(Integer isSubmitted) {
        this.isSubmitted = isSubmitted;
    }

    public void setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
