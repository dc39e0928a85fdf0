/*
 * Holds one row of the details list: the label and value that DetailsAdapter shows, a click flag,
 * and a tag string that the adapter uses to pick the value's colour and which listener method a
 * tap calls.
 */
package com.cytevik.mpos.screens.guest.summary.details;

public class DetailsItemViewModel {

    private String detailItemName;
    private String detailItemValue;
    private boolean handleClickEvent;
    private String clickEventTag;

    public String getDetailItemName() {
        return detailItemName;
    }

    public void setDetailItemName(String detailItemName) {
        this.detailItemName = detailItemName;
    }

    public String getDetailItemValue() {
        return detailItemValue;
    }

    public void setDetailItemValue(String detailItemValue) {
        this.detailItemValue = detailItemValue;
    }

    /**
     * Returns the flag stored by setHandleClickEvent, which is false until set.
     */
    public boolean shouldHandleClickEvent() {
        return handleClickEvent;
    }

    public void setHandleClickEvent(boolean handleClickEvent) {
        this.handleClickEvent = handleClickEvent;
    }

    public String getClickEventTag() {
        return clickEventTag;
    }

    public void setClickEventTag(String clickEventTag) {
        this.clickEventTag = clickEventTag;
    }
}
