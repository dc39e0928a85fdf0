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

    /*
     * The form that the forms tab opens: written when a row is picked, read when the form screen
     * starts. The service flag is read back as isServiceCustomData, the submitted flag as
     * isHtmlSubmitted and the service name as the form's name.
     */
    private String appointmentId, appointmentGroupId, formId, newFormId, formName, formUrl;
    private boolean serviceCustomData, htmlSubmitted, canEdit, htmlChanged, serviceFormReplaced;

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getAppointmentGroupId() {
        return appointmentGroupId;
    }

    public void setAppointmentGroupId(String appointmentGroupId) {
        this.appointmentGroupId = appointmentGroupId;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getNewFormId() {
        return newFormId;
    }

    public void setNewFormId(String newFormId) {
        this.newFormId = newFormId;
    }

    public String getFormName() {
        return formName;
    }

    public void setServiceName(String serviceName) {
        this.formName = serviceName;
    }

    public String getFormUrl() {
        return formUrl;
    }

    public void setFormUrl(String formUrl) {
        this.formUrl = formUrl;
    }

    public boolean isServiceCustomData() {
        return serviceCustomData;
    }

    public void setServiceForm(boolean serviceForm) {
        this.serviceCustomData = serviceForm;
    }

    public boolean isHtmlSubmitted() {
        return htmlSubmitted;
    }

    public void setSubmitted(boolean submitted) {
        this.htmlSubmitted = submitted;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public boolean isHtmlChanged() {
        return htmlChanged;
    }

    public void setHtmlChanged(boolean htmlChanged) {
        this.htmlChanged = htmlChanged;
    }

    public boolean isServiceFormReplaced() {
        return serviceFormReplaced;
    }

    public void setServiceFormReplaced(boolean serviceFormReplaced) {
        this.serviceFormReplaced = serviceFormReplaced;
    }
}
