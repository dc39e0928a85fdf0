/*
 * Carries the settings for opening a form screen: appointment, form and guest ids, editable,
 * service-form, submitted and key-value flags, an intent action, and FormInfo and ServiceForms
 * payloads. Callers fill it through the no-argument constructor and setters, and Android rebuilds
 * it through CREATOR, which calls the Parcel constructor. That constructor and writeToParcel move
 * the fields in one fixed order, so they must change together.
 */
package app.form.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FormLaunchParams implements Parcelable {

    private String appointmentId;
    private boolean isFormEditable;
    private String formId;
    private boolean isServiceForm;
    private boolean isSubmitted;
    private FormInfo guestFormDetail;
    private ServiceForms serviceForm;
    private boolean isKeyValuePair;
    private String intentAction;
    private String guestId;
    /**
     * Android calls this factory to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<FormLaunchParams> CREATOR = new Creator<FormLaunchParams>() {
        @Override
        public FormLaunchParams createFromParcel(Parcel in) {
            return new FormLaunchParams(in);
        }

        @Override
        public FormLaunchParams[] newArray(int size) {
            return new FormLaunchParams[size];
        }
    };

    /**
     * Leaves every field at null or false until setters fill it.
     */
    public FormLaunchParams() {

    }


    /**
     * Reads values in exactly the order writeToParcel writes them; a Parcel has no field names, so
     * moving one read shifts every later value into the wrong field.
     */
    protected FormLaunchParams(Parcel in) {
        appointmentId = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        isFormEditable = in.readByte() != 0;
        formId = in.readString();
        isServiceForm = in.readByte() != 0;
        isSubmitted = in.readByte() != 0;
        // The class loader lets the Parcel build the nested FormInfo; a null written by
        // writeParcelable reads back as null.
        guestFormDetail = in.readParcelable(FormInfo.class.getClassLoader());
        serviceForm = in.readParcelable(ServiceForms.class.getClassLoader());
        isKeyValuePair = in.readByte() != 0;
        intentAction = in.readString();
        guestId = in.readString();
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setFormEditable(boolean formEditable) {
        isFormEditable = formEditable;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setGuestFormDetail(FormInfo guestFormDetail) {
        this.guestFormDetail = guestFormDetail;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public void setIntentAction(String intentAction) {
        this.intentAction = intentAction;
    }

    public void setKeyValuePair(boolean keyValuePair) {
        isKeyValuePair = keyValuePair;
    }

    public void setServiceForm(ServiceForms serviceForm) {
        this.serviceForm = serviceForm;
    }

    /**
     * Sets the boolean flag, while setServiceForm sets the ServiceForms object; they are separate
     * fields.
     */
    public void setIsServiceForm(boolean serviceForm) {
        isServiceForm = serviceForm;
    }

    public void setSubmitted(boolean submitted) {
        isSubmitted = submitted;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getFormId() {
        return formId;
    }

    public FormInfo getGuestFormDetail() {
        return guestFormDetail;
    }

    public String getGuestId() {
        return guestId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIntentAction() {
        return intentAction;
    }

    public ServiceForms getServiceForm() {
        return serviceForm;
    }

    public boolean isFormEditable() {
        return isFormEditable;
    }

    public boolean isKeyValuePair() {
        return isKeyValuePair;
    }

    public boolean isServiceForm() {
        return isServiceForm;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appointmentId);
        dest.writeByte((byte) (isFormEditable ? 1 : 0));
        dest.writeString(formId);
        dest.writeByte((byte) (isServiceForm ? 1 : 0));
        dest.writeByte((byte) (isSubmitted ? 1 : 0));
        // Either nested object may be null, and writeParcelable records that so the reader gets
        // null back.
        dest.writeParcelable(guestFormDetail, flags);
        dest.writeParcelable(serviceForm, flags);
        dest.writeByte((byte) (isKeyValuePair ? 1 : 0));
        dest.writeString(intentAction);
        dest.writeString(guestId);
    }

    public boolean isSubmitted() {
        return isSubmitted;
    }
}
