/*
 * Response that Gson reads from the "IsAppointmentStatusSet", "Error" and "Status" keys; an absent
 * flag reads false, an absent status reads 0 and an absent error is null.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentStatusResponseModel {

@SerializedName("IsAppointmentStatusSet")
private boolean IsAppointmentStatusSet;
/**
 * The field is named Error, the same as its type; Java tells the two apart by context, so "Error
 * Error" compiles and this.Error in the setter refers to the field.
 */
@SerializedName("Error")
private Error Error;
@SerializedName("Status")
private int Status;

/**
 * @return The IsAppointmentStatusSet
 */
@SerializedName("IsAppointmentStatusSet")
public boolean getIsAppointmentStatusSet() {
    return IsAppointmentStatusSet;
}

/**
 * @param IsAppointmentStatusSet The IsAppointmentStatusSet
 */
@SerializedName("IsAppointmentStatusSet")
public void setIsAppointmentStatusSet(boolean IsAppointmentStatusSet) {
    this.IsAppointmentStatusSet = IsAppointmentStatusSet;
}

/**
 * @return The Error
 */
@SerializedName("Error")
public Error getError() {
    return Error;
}

/**
 * @param Error The Error
 */
@SerializedName("Error")
public void setError(Error Error) {
    this.Error = Error;
}

/**
 * @return The Status
 */
@SerializedName("Status")
public int getStatus() {
    return Status;
}

/**
 * @param Status The Status
 */
@SerializedName("Status")
public void setStatus(int Status) {
    this.Status = Status;
}

}
