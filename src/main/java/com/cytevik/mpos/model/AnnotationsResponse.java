/*
 * Reply holding annotations, an error and a success flag; getAnnotations returns null when the
 * JSON has no Annotations key.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnnotationsResponse {

    @SerializedName("Annotations")
    private List<Annotation> annotations = null;
    @SerializedName("Error")
    private ServiceError error;
    @SerializedName("Success")
    private boolean success;

    @SerializedName("Annotations")
    public List<Annotation> getAnnotations() {
        return annotations;
    }
}
