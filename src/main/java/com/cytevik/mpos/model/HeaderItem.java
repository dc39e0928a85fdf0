/*
 * Holds a header title, sub-text and an int image value that are given to the constructor and read
 * back through getters. It has no JSON mapping.
 */
package com.cytevik.mpos.model;

public class HeaderItem {

    String headerName;
    String subText;
    int image;

    public HeaderItem(String headerName, String subText, int image) {
        this.headerName = headerName;
        this.subText = subText;
        this.image = image;
    }

    public String getHeaderName() {
        return headerName;
    }

    public int getImage() {
        return image;
    }

    public String getSubText() {
        return subText;
    }

}
