/*
 * Plain holder for two display strings and three int values named for colours and drawables, set
 * and read through accessors. It has no Gson annotations, so any JSON mapping would use the field
 * names themselves.
 */
package com.cytevik.mpos.model;

public class AppointmentStatusModel {

private String toolbarTitleText;
private String statusText;
/**
 * The three ints start at 0 and the two strings start at null until a setter runs.
 */
private int colorCodeTxtBg;
private int colorCodeTxtBgDrawable;
private int appointmentItemBgDrawable;

public String getToolbarTitleText() {
	return toolbarTitleText;
}

public void setToolbarTitleText(String toolbarTitleText) {
	this.toolbarTitleText = toolbarTitleText;
}

public String getStatusText() {
	return statusText;
}

public void setStatusText(String statusText) {
	this.statusText = statusText;
}

public int getColorCodeTxtBg() {
	return colorCodeTxtBg;
}

public void setColorCodeTxtBg(int colorCodeTxtBg) {
	this.colorCodeTxtBg = colorCodeTxtBg;
}

public int getColorCodeTxtBgDrawable() {
	return colorCodeTxtBgDrawable;
}

public void setColorCodeTxtBgDrawable(int colorCodeTxtBgDrawable) {
	this.colorCodeTxtBgDrawable = colorCodeTxtBgDrawable;
}

public int getAppointmentItemBgDrawable() {
	return appointmentItemBgDrawable;
}

public void setAppointmentItemBgDrawable(int appointmentItemBgDrawable) {
	this.appointmentItemBgDrawable = appointmentItemBgDrawable;
}
}
