/*
 * Holds one configurable form field as read from JSON: its question, type, option list and order,
 * the group it belongs to with that group's name, color and order, several permission and display
 * flags, and the current answer with its value id. Form screens read it through alias getters that
 * return the same fields under other names, and only the answer and its value id have setters.
 * Instances pass between Android components as Parcelables, so writeToParcel and the Parcel
 * constructor must list every field in the same order.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A POJO model for CustomField entity
 */
public class CustomField implements Parcelable {
    @SerializedName("GuestFieldId")
    private String guestFieldId;
    @SerializedName("ServiceFieldId")
    private String serviceFieldId;
    @SerializedName("FieldId")
    private String fieldId;
    @SerializedName("Active")
    private boolean active;
    @SerializedName("FieldName")
    private String fieldName;
    @SerializedName("TypeName")
    private String typeName;
    @SerializedName("PrintOnReceipt")
    private boolean printOnReceipt;
    /**
     * Kept as one raw string; getListValues and getOptions both return it unparsed, and nothing
     * here splits it into choices.
     */
    @SerializedName("listvalues")
    private String listvalues;
    @SerializedName("FieldOrder")
    private int fieldOrder;
    @SerializedName("FieldValueId")
    private String fieldValueId;
    @SerializedName("FieldValue")
    private String fieldValue;
    @SerializedName("FieldAttributes")
    private String fieldAttributes;
    @SerializedName("GroupOrder")
    private int groupOrder;
    @SerializedName("GroupName")
    private String groupName;
    @SerializedName("GroupId")
    private String groupId;
    @SerializedName("DefaultValue")
    private String defaultValue;
    @SerializedName("AllowGuestToEdit")
    private boolean allowGuestToEdit;
    @SerializedName("AllowGuestToView")
    private boolean allowGuestToView;
    /**
     * Two separate flags come from two keys: IsRequired lands here and Required lands in required;
     * isRequired() returns required, not this field.
     */
    @SerializedName("IsRequired")
    private boolean isRequired;
    @SerializedName("SpanAcrossColumns")
    private int spanAcrossColumns;
    /**
     * Mapped from the IsRecommended key despite the field's shorter name.
     */
    @SerializedName("IsRecommended")
    private boolean recommended;
    @SerializedName("editInCatalog")
    private boolean editInCatalog;
    @SerializedName("showInCatalog")
    private boolean showInCatalog;
    @SerializedName("Required")
    private boolean required;
    /**
     * Kept as the raw string from JSON; nothing here parses it as a date.
     */
    @SerializedName("ValueUpdatedDate")
    private String valueUpdatedDate;
    @SerializedName("GroupColor")
    private String groupColor;
    @SerializedName("FileName")
    private String fileName;

    @SerializedName("GroupOrder")
    public int getGroupOrder() {
        return groupOrder;
    }

    /**
     * Same raw string that getOptions returns.
     */
    @SerializedName("listvalues")
    public String getListValues() {
        return listvalues;
    }

    @SerializedName("ServiceFieldId")
    public String getServiceFieldId() {
        return serviceFieldId;
    }

    @SerializedName("TypeName")
    public String getTypeName() {
        return typeName;
    }

    /**
     * Guest edit and view permissions are returned as stored; nothing here makes edit imply view.
     */
    @SerializedName("AllowGuestToEdit")
    public boolean isAllowGuestToEdit() {
        return allowGuestToEdit;
    }

    @SerializedName("AllowGuestToView")
    public boolean isAllowGuestToView() {
        return allowGuestToView;
    }

    /**
     * A recommended option of a choice group; the form marks it.
     */
    public boolean isRecommended() {
        return recommended;
    }

    @SerializedName("Required")
    public boolean isRequired() {
        return required;
    }

    /**
     * Stores the answer entered on the form; getFieldValue and getAnswer both return it, so a
     * value set here shows through either getter.
     */
    @SerializedName("FieldValue")
    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    /**
     * Independent of setFieldValue: changing the answer leaves this id as it was.
     */
    @SerializedName("FieldValueId")
    public void setFieldValueId(String fieldValueId) {
        this.fieldValueId = fieldValueId;
    }

    @SerializedName("DefaultValue")
    public String getDefaultValue() {
        return defaultValue;
    }

    @SerializedName("FieldId")
    public String getFieldId() {
        return fieldId;
    }

    @SerializedName("FieldName")
    public String getFieldName() {
        return fieldName;
    }

    @SerializedName("FieldOrder")
    public int getFieldOrder() {
        return fieldOrder;
    }

    @SerializedName("FieldValue")
    public String getFieldValue() {
        return fieldValue;
    }

    @SerializedName("FieldValueId")
    public String getFieldValueId() {
        return fieldValueId;
    }

    @SerializedName("GroupColor")
    public String getGroupColor() {
        return groupColor;
    }

    @SerializedName("GroupId")
    public String getGroupId() {
        return groupId;
    }

    @SerializedName("GroupName")
    public String getGroupName() {
        return groupName;
    }

    /** The form screens read the answer, question, type, options, group and order under these names. */
    public String getAnswer() {
        return fieldValue;
    }

    /**
     * Question text is fieldName, the same value getFieldName returns.
     */
    public String getQuestion() {
        return fieldName;
    }

    public String getFieldType() {
        return typeName;
    }

    public String getOptions() {
        return listvalues;
    }

    /**
     * Same value as getGroupId.
     */
    public String getGroupKey() {
        return groupId;
    }

    /**
     * Same string as getGroupColor, passed on without parsing or validation.
     */
    public String getBackgroundColor() {
        return groupColor;
    }

    /**
     * Returns fieldOrder, not groupOrder; code that orders groups must call getGroupOrder
     * separately. Both are 0 when the JSON omits them.
     */
    public int getDisplayOrder() {
        return fieldOrder;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Android calls this to rebuild a field from a Parcel and to make typed arrays for Parcelable
     * lists.
     */
    public static final Creator<CustomField> CREATOR = new Creator<CustomField>() {
        @Override
        public CustomField createFromParcel(Parcel in) {
            return new CustomField(in);
        }

        @Override
        public CustomField[] newArray(int size) {
            return new CustomField[size];
        }
    };

    /**
     * Builds debug text with strings wrapped in single quotes and primitives left bare; a null
     * fieldName prints as fieldName='null'.
     */
    @Override
    public String toString() {
        return "CustomData{" +
                "guestFieldId='" + guestFieldId + '\'' +
                ", serviceFieldId='" + serviceFieldId + '\'' +
                ", fieldId='" + fieldId + '\'' +
                ", active=" + active +
                ", fieldName='" + fieldName + '\'' +
                ", typeName='" + typeName + '\'' +
                ", printOnReceipt=" + printOnReceipt +
                ", listvalues='" + listvalues + '\'' +
                ", fieldOrder=" + fieldOrder +
                ", fieldValueId='" + fieldValueId + '\'' +
                ", fieldValue='" + fieldValue + '\'' +
                ", fieldAttributes='" + fieldAttributes + '\'' +
                ", groupOrder=" + groupOrder +
                ", groupName='" + groupName + '\'' +
                ", groupId='" + groupId + '\'' +
                ", defaultValue='" + defaultValue + '\'' +
                ", allowGuestToEdit=" + allowGuestToEdit +
                ", allowGuestToView=" + allowGuestToView +
                ", isRequired=" + isRequired +
                ", spanAcrossColumns=" + spanAcrossColumns +
                ", editInCatalog=" + editInCatalog +
                ", showInCatalog=" + showInCatalog +
                ", required=" + required +
                ", valueUpdatedDate='" + valueUpdatedDate + '\'' +
                ", groupColor='" + groupColor + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each boolean as one byte (true as 1, false as 0), ints with writeInt and strings with
     * writeString, which accepts null. recommended comes last, after fileName, so a new field must
     * be appended at the same place in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(guestFieldId);
        dest.writeString(serviceFieldId);
        dest.writeString(fieldId);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(fieldName);
        dest.writeString(typeName);
        dest.writeByte((byte) (printOnReceipt ? 1 : 0));
        dest.writeString(listvalues);
        dest.writeInt(fieldOrder);
        dest.writeString(fieldValueId);
        dest.writeString(fieldValue);
        dest.writeString(fieldAttributes);
        dest.writeInt(groupOrder);
        dest.writeString(groupName);
        dest.writeString(groupId);
        dest.writeString(defaultValue);
        dest.writeByte((byte) (allowGuestToEdit ? 1 : 0));
        dest.writeByte((byte) (allowGuestToView ? 1 : 0));
        dest.writeByte((byte) (isRequired ? 1 : 0));
        dest.writeInt(spanAcrossColumns);
        dest.writeByte((byte) (editInCatalog ? 1 : 0));
        dest.writeByte((byte) (showInCatalog ? 1 : 0));
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeString(valueUpdatedDate);
        dest.writeString(groupColor);
        dest.writeString(fileName);
        dest.writeByte((byte) (recommended ? 1 : 0));
    }

    /**
     * Reads fields back in exactly the write order; any byte other than 0 becomes true. Reading
     * one field out of place shifts every later value, for example a byte read where an int was
     * written.
     */
    protected CustomField(Parcel in) {
        guestFieldId = in.readString();
        serviceFieldId = in.readString();
        fieldId = in.readString();
        active = in.readByte() != 0;
        fieldName = in.readString();
        typeName = in.readString();
        printOnReceipt = in.readByte() != 0;
        listvalues = in.readString();
        fieldOrder = in.readInt();
        fieldValueId = in.readString();
        fieldValue = in.readString();
        fieldAttributes = in.readString();
        groupOrder = in.readInt();
        groupName = in.readString();
        groupId = in.readString();
        defaultValue = in.readString();
        allowGuestToEdit = in.readByte() != 0;
        allowGuestToView = in.readByte() != 0;
        isRequired = in.readByte() != 0;
        spanAcrossColumns = in.readInt();
        editInCatalog = in.readByte() != 0;
        showInCatalog = in.readByte() != 0;
        required = in.readByte() != 0;
        valueUpdatedDate = in.readString();
        groupColor = in.readString();
        fileName = in.readString();
        recommended = in.readByte() != 0;
    }

    /**
     * Empty constructor for Gson and for code building a field by hand; every string starts null,
     * every int 0 and every boolean false.
     */
    public CustomField() {
    }
}
