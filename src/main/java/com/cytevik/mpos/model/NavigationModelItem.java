/*
 * Entry read from JSON with item and display names, an icon name, a resource key, a visibility
 * flag and a sort order. Items sort by order through compareTo, and a selected flag that is not
 * part of the JSON travels with each item.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NavigationModelItem implements Comparable<NavigationModelItem> {

    @Expose
    @SerializedName("itemName")
    private String itemName;
    @Expose
    @SerializedName("displayName")
    private String displayName;
    @Expose
    @SerializedName("iconName")
    private String iconName;
    @Expose
    @SerializedName("resKey")
    private String resKey;
    /**
     * Boxed Boolean, so a missing visiblity key leaves it null rather than false.
     */
    @Expose
    @SerializedName("visiblity")
    private Boolean visiblity;
    @Expose
    @SerializedName("order")
    private Integer order;

    private boolean isSlected;

    /**
     * Sorts ascending by order: an item with order 2 compares below one with order 5, so a sort
     * places it first.
     */
    @Override
    public int compareTo(NavigationModelItem o) {
        return this.order.compareTo(o.order);
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIconName() {
        return iconName;
    }

    public String getItemName() {
        return itemName;
    }

    public String getResKey() {
        return resKey;
    }

    public boolean isSelected() {
        return isSlected;
    }

    public void setSelected(boolean slected) {
        isSlected = slected;
    }


    /**
     * Prints only item name, display name and icon name, leaving out resKey, visibility, order and
     * selection.
     */
    @Override
    public String toString() {
        return "NavigationModelItem{" +
                "itemName='" + itemName + '\'' +
                ", displayName='" + displayName + '\'' +
                ", iconName='" + iconName + '\'' +
                '}';
    }
}
