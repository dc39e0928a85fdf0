package com.cytevik.mpos.util;

/**
 * This is a plain holder with no validation. Strings start as null and flags as false until set.
 * The fields are package-private, so code in this package can bypass the setters.
 */
public class SettingsRecord {
    String title;
    String code, subtitle;
    /**
     * secondaryLabel has a setter but no getter, so outside this package it can be written but not
     * read.
     */
    String note,primaryLabel,secondaryLabel;
    boolean requiredFlag, selectedFlag,expandedFlag,enabledFlag,visibleFlag;

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getNote() {
        return note;
    }

    public String getPrimaryLabel() {
        return primaryLabel;
    }


    public boolean isRequired() {
        return requiredFlag;
    }

    public boolean isSelected() {
        return selectedFlag;
    }

    public boolean isExpanded() {
        return expandedFlag;
    }

    public boolean isEnabled() {
        return enabledFlag;
    }

    public boolean isVisible() {
        return visibleFlag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRequired(boolean requiredFlag) {
        this.requiredFlag = requiredFlag;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSelected(boolean selectedFlag) {
        this.selectedFlag = selectedFlag;
    }

    public void setSecondaryLabel(String secondaryLabel) {
        this.secondaryLabel = secondaryLabel;
    }

    public void setExpanded(boolean expandedFlag) {
        this.expandedFlag = expandedFlag;
    }

    public void setEnabled(boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public void setVisible(boolean visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

    public void setPrimaryLabel(String primaryLabel) {
        this.primaryLabel = primaryLabel;
    }


}
