package com.cytevik.mpos.util;

/**
 * This is a plain holder with no validation or synchronization. Strings are null and flags false
 * until set. Only loggedIn is private; the other fields are package-private.
 */
public class SessionRecord {
    private boolean loggedIn;
    boolean enabled, visible, selected;
    boolean firstRun, syncPending;
    /**
     * lastSyncTime is kept as free text, and no format is enforced.
     */
    String centerId, userId, token, locale, deviceName, lastSyncTime;

    public String getDeviceName() {
        return deviceName;
    }

    public String getCenterId() {
        return centerId;
    }

    public String getLocale() {
        return locale;
    }

    public String getLastSyncTime() {
        return lastSyncTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public boolean isSyncPending() {
        return syncPending;
    }

    public boolean isFirstRun() {
        return firstRun;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public void setSyncPending(boolean syncPending) {
        this.syncPending = syncPending;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setFirstRun(boolean firstRun) {
        this.firstRun = firstRun;
    }

    public void setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /*
     * The form that the form screen shows, as its opener sets it: the appointment, guest and form
     * it belongs to, which version to load, and how it may be used.
     */
    private String appointmentId, appointmentGroupId, guestId, formId, formVersionId, formUrl, invoiceId;
    private boolean canEdit, htmlSubmitted, serviceCustomData, appVersion, serviceAppVersion, newVersionSelected, preview, fromCheckIn, fromPos;

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setAppointmentGroupId(String appointmentGroupId) {
        this.appointmentGroupId = appointmentGroupId;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setFormVersionId(String formVersionId) {
        this.formVersionId = formVersionId;
    }

    public void setFormUrl(String formUrl) {
        this.formUrl = formUrl;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setHtmlSubmitted(boolean htmlSubmitted) {
        this.htmlSubmitted = htmlSubmitted;
    }

    public void setServiceCustomData(boolean serviceCustomData) {
        this.serviceCustomData = serviceCustomData;
    }

    public void setAppVersion(boolean appVersion) {
        this.appVersion = appVersion;
    }

    public void setServiceAppVersion(boolean serviceAppVersion) {
        this.serviceAppVersion = serviceAppVersion;
    }

    public void setNewVersionSelected(boolean newVersionSelected) {
        this.newVersionSelected = newVersionSelected;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public void setFromCheckIn(boolean fromCheckIn) {
        this.fromCheckIn = fromCheckIn;
    }

    public void setFromPos(boolean fromPos) {
        this.fromPos = fromPos;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getAppointmentGroupId() {
        return appointmentGroupId;
    }

    public String getGuestId() {
        return guestId;
    }

    public String getFormId() {
        return formId;
    }

    public String getFormVersionId() {
        return formVersionId;
    }

    public String getFormUrl() {
        return formUrl;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public boolean isHtmlSubmitted() {
        return htmlSubmitted;
    }

    public boolean isServiceCustomData() {
        return serviceCustomData;
    }

    public boolean isNewVersionSelected() {
        return newVersionSelected;
    }

    public boolean isPreview() {
        return preview;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public boolean isFromCheckIn() {
        return fromCheckIn;
    }

    public boolean isFromPos() {
        return fromPos;
    }
}
