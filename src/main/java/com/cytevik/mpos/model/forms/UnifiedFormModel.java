/*
 * Bundles a ServiceForm reference and a GuestFormDetail reference with flags and ids describing
 * how a form is to be opened, so one Parcelable can be handed between Android components. It has
 * no Gson annotations and is filled only through its setters. The isServiceForm flag and the
 * serviceForm reference are separate fields, and nothing here derives one from the other.
 */
package com.cytevik.mpos.model.forms;

import android.os.Parcel;
import android.os.Parcelable;

public class UnifiedFormModel implements Parcelable {

    /**
     * Both nested objects are parcelled even when null; readParcelable returns null for either one
     * written as null.
     */
    private ServiceForm serviceForm;
    private GuestFormDetail guestFormDetail;
    private boolean isSubmitted;
    private boolean isServiceForm;
    private String formId;
    private boolean isFormEditable;
    private String appointmentId;
    private boolean isKeyValuePair;
    private String intentAction;
    private String guestId;

    public String getIntentAction() {
        return intentAction;
    }

    public void setIntentAction(String intentAction) {
        this.intentAction = intentAction;
    }

    public boolean isKeyValuePair() {
        return isKeyValuePair;
    }

    public void setKeyValuePair(boolean keyValuePair) {
        isKeyValuePair = keyValuePair;
    }

    public String getAppointmentId() {
        return appointmentId;
    }


    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public boolean isFormEditable() {
        return isFormEditable;
    }

    public void setFormEditable(boolean formEditable) {
        isFormEditable = formEditable;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public boolean isServiceForm() {
        return isServiceForm;
    }

    /**
     * Overload of setServiceForm: this one sets the isServiceForm flag, the ServiceForm one sets
     * the nested object, and neither touches the other's field.
     */
    public void setServiceForm(boolean serviceForm) {
        isServiceForm = serviceForm;
    }

    public boolean isSubmitted() {
        return isSubmitted;
    }

    public void setSubmitted(boolean submitted) {
        isSubmitted = submitted;
    }

    public GuestFormDetail getGuestFormDetail() {
        return guestFormDetail;
    }

    public void setGuestFormDetail(GuestFormDetail guestFormDetail) {
        this.guestFormDetail = guestFormDetail;
    }

    public ServiceForm getServiceForm() {
        return serviceForm;
    }

    public void setServiceForm(ServiceForm serviceForm) {
        this.serviceForm = serviceForm;
    }

    public String getGuestId() {
        return guestId;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public UnifiedFormModel() {

    }

    /**
     * Reads in the order writeToParcel writes, which differs from field declaration order:
     * appointmentId comes first and guestId last.
     */
    protected UnifiedFormModel(Parcel in) {
        appointmentId = in.readString();
        isFormEditable = in.readByte() != 0x00;
        formId = in.readString();
        isServiceForm = in.readByte() != 0x00;
        isSubmitted = in.readByte() != 0x00;
        // Nested objects are rebuilt from the class name that writeParcelable recorded, using
        // these classes' loaders to find their CREATORs.
        guestFormDetail = in.readParcelable(GuestFormDetail.class.getClassLoader());
        serviceForm = in.readParcelable(ServiceForm.class.getClassLoader());
        isKeyValuePair = in.readByte() != 0x00;
        intentAction = in.readString();
        guestId = in.readString();
    }

    public static final Creator<UnifiedFormModel> CREATOR = new Creator<UnifiedFormModel>() {
        @Override
        public UnifiedFormModel createFromParcel(Parcel in) {
            return new UnifiedFormModel(in);
        }

        @Override
        public UnifiedFormModel[] newArray(int size) {
            return new UnifiedFormModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added to the class must be written here and read in the constructor at the
        // same position.
        dest.writeString(appointmentId);
        dest.writeByte((byte) (isFormEditable ? 0x01 : 0x00));
        dest.writeString(formId);
        dest.writeByte((byte) (isServiceForm ? 0x01 : 0x00));
        dest.writeByte((byte) (isSubmitted ? 0x01 : 0x00));
        dest.writeParcelable(guestFormDetail, flags);
        dest.writeParcelable(serviceForm, flags);
        dest.writeByte((byte) (isKeyValuePair ? 0x01 : 0x00));
        dest.writeString(intentAction);
        dest.writeString(guestId);
    }
}
