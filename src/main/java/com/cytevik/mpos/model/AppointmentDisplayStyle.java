/*
 * Holds the drawable and colour resource values and two texts used to style an appointment, filled
 * through setters and read through getters. Two sets of setters write the same five fields, so
 * whichever call comes last wins; for example, setStatusColor and setColorCodeTxtBg both store
 * colorCodeTxtBg.
 */
package com.cytevik.mpos.model;

public class AppointmentDisplayStyle {
    /**
     * The int fields start at 0 and the String fields at null until a setter runs.
     */
    private int appointmentItemBgDrawable;
    private int colorCodeTxtBg;
    private int colorCodeTxtBgDrawable;
    private String statusText;
    private String toolbarTitleText;

    public int getAppointmentItemBgDrawable() {
        return appointmentItemBgDrawable;
    }

    public int getColorCodeTxtBg() {
        return colorCodeTxtBg;
    }

    public int getColorCodeTxtBgDrawable() {
        return colorCodeTxtBgDrawable;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getToolbarTitleText() {
        return toolbarTitleText;
    }


    public void setAppointmentItemBgDrawable(int appointmentItemBgDrawable) {
        this.appointmentItemBgDrawable = appointmentItemBgDrawable;
    }

    public void setColorCodeTxtBg(int colorCodeTxtBg) {
        this.colorCodeTxtBg = colorCodeTxtBg;
    }

    public void setColorCodeTxtBgDrawable(int colorCodeTxtBgDrawable) {
        this.colorCodeTxtBgDrawable = colorCodeTxtBgDrawable;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setToolbarTitleText(String toolbarTitleText) {
        this.toolbarTitleText = toolbarTitleText;
    }

    // The status style builder sets the label, colours and message under these names.
    public void setStatusLabel(String statusLabel) {
        // Writes the same field as setStatusText, so the label and the status text can never
        // differ.
        this.statusText = statusLabel;
    }

    public void setStatusColor(int statusColor) {
        this.colorCodeTxtBg = statusColor;
    }

    public void setStatusBackground(int statusBackground) {
        this.colorCodeTxtBgDrawable = statusBackground;
    }

    /**
     * Writes the item background drawable; there is no separate header field.
     */
    public void setHeaderBackground(int headerBackground) {
        this.appointmentItemBgDrawable = headerBackground;
    }

    /**
     * Stored as the toolbar title text and read back through getToolbarTitleText.
     */
    public void setStatusMessage(String statusMessage) {
        this.toolbarTitleText = statusMessage;
    }
}
