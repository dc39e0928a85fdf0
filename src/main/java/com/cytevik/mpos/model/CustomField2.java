package com.cytevik.mpos.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom field entry. Annotations, name, requiredField and type have setters but no getters in
 * this class.
 */
public class CustomField2 {
    @he.c_2("FieldId")
    private String fieldId;
    @he.c_2("FieldValue")
    private String fieldValue;
    /**
     * Starts as an empty list. setAnnotations replaces the reference, so passing null leaves this
     * field null.
     */
    @he.c_2("Annotations")
    private List<Annotation> annotations = new ArrayList<Annotation>();
    /**
     * The keys "name" and "requiredField" are lower case, unlike the rest. Keep them as they
     * stand.
     */
    @he.c_2("name")
    private String name;
    @he.c_2("FieldValueId")
    private String fieldValueId;
    @he.c_2("requiredField")
    private boolean requiredField;
    @he.c_2("Type")
    private String type;



    /**
     * @return The fieldId
     */
    @he.c_2("FieldId")
    public String getFieldId() {
        return fieldId;
    }

    /**
     * @param fieldId The FieldId
     */
    @he.c_2("FieldId")
    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    /**
     * @return The fieldValue
     */
    @he.c_2("FieldValue")
    public String getFieldValue() {
        return fieldValue;
    }

    /**
     * @param fieldValue The FieldValue
     */
    @he.c_2("FieldValue")
    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }



    /**
     * @param annotations The Annotations
     */
    @he.c_2("Annotations")
    public void setAnnotations(List<Annotation> annotations) {
        this.annotations = annotations;
    }




    /**
     * @param name The name
     */
    @he.c_2("name")
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The fieldValueId
     */
    @he.c_2("FieldValueId")
    public String getFieldValueId() {
        return fieldValueId;
    }

    /**
     * @param fieldValueId The FieldValueId
     */
    @he.c_2("FieldValueId")
    public void setFieldValueId(String fieldValueId) {
        this.fieldValueId = fieldValueId;
    }


    /**
     * @param requiredField The requiredField
     */
    @he.c_2("requiredField")
    public void setRequiredField(boolean requiredField) {
        this.requiredField = requiredField;
    }


    /**
     * @param type The Type
     */
    @he.c_2("Type")
    public void setType(String type) {
        this.type = type;
    }


}
