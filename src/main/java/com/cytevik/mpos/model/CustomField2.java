package com.cytevik.mpos.model;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * Custom field entry. Annotations, name, requiredField and type have setters but no getters in
 * this class.
 */
public class CustomField2 {
    @SerializedName("FieldId")
    private String fieldId;
    @SerializedName("FieldValue")
    private String fieldValue;
    /**
     * Starts as an empty list. setAnnotations replaces the reference, so passing null leaves this
     * field null.
     */
    @SerializedName("Annotations")
    private List<Annotation> annotations = new ArrayList<Annotation>();
    /**
     * The keys "name" and "requiredField" are lower case, unlike the rest. Keep them as they
     * stand.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("FieldValueId")
    private String fieldValueId;
    @SerializedName("requiredField")
    private boolean requiredField;
    @SerializedName("Type")
    private String type;



    /**
     * @return The fieldId
     */
    @SerializedName("FieldId")
    public String getFieldId() {
        return fieldId;
    }

    /**
     * @param fieldId The FieldId
     */
    @SerializedName("FieldId")
    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    /**
     * @return The fieldValue
     */
    @SerializedName("FieldValue")
    public String getFieldValue() {
        return fieldValue;
    }

    /**
     * @param fieldValue The FieldValue
     */
    @SerializedName("FieldValue")
    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }



    /**
     * @param annotations The Annotations
     */
    @SerializedName("Annotations")
    public void setAnnotations(List<Annotation> annotations) {
        this.annotations = annotations;
    }




    /**
     * @param name The name
     */
    @SerializedName("name")
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The fieldValueId
     */
    @SerializedName("FieldValueId")
    public String getFieldValueId() {
        return fieldValueId;
    }

    /**
     * @param fieldValueId The FieldValueId
     */
    @SerializedName("FieldValueId")
    public void setFieldValueId(String fieldValueId) {
        this.fieldValueId = fieldValueId;
    }


    /**
     * @param requiredField The requiredField
     */
    @SerializedName("requiredField")
    public void setRequiredField(boolean requiredField) {
        this.requiredField = requiredField;
    }


    /**
     * @param type The Type
     */
    @SerializedName("Type")
    public void setType(String type) {
        this.type = type;
    }


    /** The answer is sent as FieldValue. */
    public void setAnswer(String answer) {
        this.fieldValue = answer;
    }

    /** An uploaded file's name is sent as "name". */
    public void setFileName(String fileName) {
        this.name = fileName;
    }

    public void setRequired(boolean required) {
        this.requiredField = required;
    }
}
