/*
 * Carries the reply of an image-annotation request: a success flag, the annotation list and an
 * error object. The capitalized JSON keys must match exactly, because Gson compares key names
 * case-sensitively.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetImageAnnotationsResponseModel {

    @SerializedName("Success")
    private boolean success;
    @SerializedName("Annotations")
    private List<Annotation> annotations = null;
    @SerializedName("Error")
    private Error error;

    @SerializedName("Success")
    public boolean isSuccess() {
        return success;
    }

    @SerializedName("Success")
    public void setSuccess(boolean success) {
        this.success = success;
    }

    @SerializedName("Annotations")
    public List<Annotation> getAnnotations() {
        return annotations;
    }

    @SerializedName("Annotations")
    public void setAnnotations(List<Annotation> annotations) {
        this.annotations = annotations;
    }

    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }

}
