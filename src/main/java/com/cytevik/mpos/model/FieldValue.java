/*
 * Describes one field with its id, value id, value, type, required flag, name and a list of
 * Annotation entries, all filled by Gson from JSON. It holds data only and does no validation, so
 * a required field with an empty value is not rejected here.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FieldValue {
    @SerializedName("FieldId")
    private String fieldId;
    @SerializedName("FieldValueId")
    private String fieldValueId;
    @SerializedName("FieldValue")
    private String fieldValue;
    /**
     * This key is camelCase while most keys here are PascalCase. Gson matches keys exactly, and a
     * missing key leaves the flag false.
     */
    @SerializedName("requiredField")
    private boolean requiredField;
    @SerializedName("Type")
    private String type;
    /**
     * Starts as an empty list, so it is non-null when the JSON has no Annotations key.
     * setAnnotations or an explicit JSON null can still make it null.
     */
    @SerializedName("Annotations")
    private List<Annotation> annotations = new ArrayList<>();
    @SerializedName("name")
    private String name;

    /**
     * Gson takes the JSON key from the field annotation, so the copies on these accessors do not
     * change it.
     */
    @SerializedName("FieldId")
    public String getFieldId() {
        return fieldId;
    }

    @SerializedName("FieldId")
    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    @SerializedName("FieldValueId")
    public String getFieldValueId() {
        return fieldValueId;
    }

    @SerializedName("FieldValueId")
    public void setFieldValueId(String fieldValueId) {
        this.fieldValueId = fieldValueId;
    }

    @SerializedName("FieldValue")
    public String getFieldValue() {
        return fieldValue;
    }

    @SerializedName("FieldValue")
    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    @SerializedName("requiredField")
    public boolean isRequiredField() {
        return requiredField;
    }

    @SerializedName("requiredField")
    public void setRequiredField(boolean requiredField) {
        this.requiredField = requiredField;
    }

    @SerializedName("Type")
    public String getType() {
        return type;
    }

    @SerializedName("Type")
    public void setType(String type) {
        this.type = type;
    }

    @SerializedName("Annotations")
    public List<Annotation> getAnnotations() {
        return annotations;
    }

    @SerializedName("Annotations")
    public void setAnnotations(List<Annotation> annotations) {
        this.annotations = annotations;
    }

    @SerializedName("name")
    public String getName() {
        return name;
    }

    @SerializedName("name")
    public void setName(String name) {
        this.name = name;
    }
}
