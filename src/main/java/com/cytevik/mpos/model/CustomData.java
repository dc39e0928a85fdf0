/*
 * Holds one field entry with its ids, group, value, display flags and ordering numbers, filled by
 * Gson from the annotated JSON keys and passed between Android components as a Parcelable.
 * writeToParcel and the protected Parcel constructor must visit the same 25 fields in the same
 * order and with the same types, because a Parcel stores values by position and carries no names.
 * CREATOR is the hook Android uses to rebuild an instance from a Parcel. toString prints all 25
 * fields in declaration order.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CustomData implements Parcelable {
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
     * Gson matches keys case-sensitively, so this lowercase "listvalues" key, like "editInCatalog"
     * and "showInCatalog", must keep its exact spelling.
     */
    @SerializedName("listvalues")
    private String listvalues;
    /**
     * The int fields FieldOrder, GroupOrder and SpanAcrossColumns stay 0 when their keys are
     * absent, which is indistinguishable from a sent 0.
     */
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
     * Kept apart from the required field below; the two come from the distinct keys "IsRequired"
     * and "Required" and can hold different values.
     */
    @SerializedName("IsRequired")
    private boolean isRequired;
    @SerializedName("SpanAcrossColumns")
    private int spanAcrossColumns;
    @SerializedName("editInCatalog")
    private boolean editInCatalog;
    @SerializedName("showInCatalog")
    private boolean showInCatalog;
    @SerializedName("Required")
    private boolean required;

    /**
     * Kept as the raw JSON string; no date parsing or format check happens in this class.
     */
    @SerializedName("ValueUpdatedDate")
    private String valueUpdatedDate ;

    @SerializedName("GroupColor")
    private String groupColor;


    @SerializedName("GuestFieldId")
    public String getGuestFieldId() {
        return guestFieldId;
    }

    @SerializedName("GuestFieldId")
    public void setGuestFieldId(String guestFieldId) {
        this.guestFieldId = guestFieldId;
    }

    @SerializedName("ServiceFieldId")
    public String getServiceFieldId() {
        return serviceFieldId;
    }

    @SerializedName("ServiceFieldId")
    public void setServiceFieldId(String serviceFieldId) {
        this.serviceFieldId = serviceFieldId;
    }

    @SerializedName("FieldId")
    public String getFieldId() {
        return fieldId;
    }

    @SerializedName("FieldId")
    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    @SerializedName("Active")
    public boolean isActive() {
        return active;
    }

    @SerializedName("Active")
    public void setActive(boolean active) {
        this.active = active;
    }

    @SerializedName("FieldName")
    public String getFieldName() {
        return fieldName;
    }

    @SerializedName("FieldName")
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    @SerializedName("TypeName")
    public String getTypeName() {
        return typeName;
    }

    @SerializedName("TypeName")
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @SerializedName("PrintOnReceipt")
    public boolean isPrintOnReceipt() {
        return printOnReceipt;
    }

    @SerializedName("PrintOnReceipt")
    public void setPrintOnReceipt(boolean printOnReceipt) {
        this.printOnReceipt = printOnReceipt;
    }

    @SerializedName("listvalues")
    public String getListvalues() {
        return listvalues;
    }

    @SerializedName("listvalues")
    public void setListvalues(String listvalues) {
        this.listvalues = listvalues;
    }

    @SerializedName("FieldOrder")
    public int getFieldOrder() {
        return fieldOrder;
    }

    @SerializedName("FieldOrder")
    public void setFieldOrder(int fieldOrder) {
        this.fieldOrder = fieldOrder;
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

    @SerializedName("FieldAttributes")
    public String getFieldAttributes() {
        return fieldAttributes;
    }

    @SerializedName("FieldAttributes")
    public void setFieldAttributes(String fieldAttributes) {
        this.fieldAttributes = fieldAttributes;
    }

    @SerializedName("GroupOrder")
    public int getGroupOrder() {
        return groupOrder;
    }

    @SerializedName("GroupOrder")
    public void setGroupOrder(int groupOrder) {
        this.groupOrder = groupOrder;
    }

    @SerializedName("GroupName")
    public String getGroupName() {
        return groupName;
    }

    @SerializedName("GroupName")
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @SerializedName("GroupId")
    public String getGroupId() {
        return groupId;
    }

    @SerializedName("GroupId")
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @SerializedName("DefaultValue")
    public String getDefaultValue() {
        return defaultValue;
    }

    @SerializedName("DefaultValue")
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    @SerializedName("AllowGuestToEdit")
    public boolean isAllowGuestToEdit() {
        return allowGuestToEdit;
    }

    @SerializedName("AllowGuestToEdit")
    public void setAllowGuestToEdit(boolean allowGuestToEdit) {
        this.allowGuestToEdit = allowGuestToEdit;
    }

    @SerializedName("AllowGuestToView")
    public boolean isAllowGuestToView() {
        return allowGuestToView;
    }

    @SerializedName("AllowGuestToView")
    public void setAllowGuestToView(boolean allowGuestToView) {
        this.allowGuestToView = allowGuestToView;
    }

    /**
     * The doubled "Is" avoids a clash with isRequired(), which belongs to the Required key; call
     * this one for the IsRequired value.
     */
    @SerializedName("IsRequired")
    public boolean isIsRequired() {
        return isRequired;
    }

    @SerializedName("IsRequired")
    public void setIsRequired(boolean isRequired) {
        this.isRequired = isRequired;
    }

    @SerializedName("SpanAcrossColumns")
    public int getSpanAcrossColumns() {
        return spanAcrossColumns;
    }

    @SerializedName("SpanAcrossColumns")
    public void setSpanAcrossColumns(int spanAcrossColumns) {
        this.spanAcrossColumns = spanAcrossColumns;
    }

    @SerializedName("editInCatalog")
    public boolean isEditInCatalog() {
        return editInCatalog;
    }

    @SerializedName("editInCatalog")
    public void setEditInCatalog(boolean editInCatalog) {
        this.editInCatalog = editInCatalog;
    }

    @SerializedName("showInCatalog")
    public boolean isShowInCatalog() {
        return showInCatalog;
    }

    @SerializedName("showInCatalog")
    public void setShowInCatalog(boolean showInCatalog) {
        this.showInCatalog = showInCatalog;
    }

    /**
     * Returns the field from the "Required" key, not the isRequired field; picking the wrong
     * getter silently reads the other flag.
     */
    @SerializedName("Required")
    public boolean isRequired() {
        return required;
    }

    @SerializedName("Required")
    public void setRequired(boolean required) {
        this.required = required;
    }

    @SerializedName("GroupColor")
    public String getGroupColor() {
        return groupColor;
    }

    @SerializedName("GroupColor")
    public void setGroupColor(String groupColor) {
        this.groupColor = groupColor;
    }

    @SerializedName("ValueUpdatedDate")
    public String getValueUpdatedDate() {
        return valueUpdatedDate;
    }

    @SerializedName("ValueUpdatedDate")
    public void setValueUpdatedDate(String valueUpdatedDate) {
        this.valueUpdatedDate = valueUpdatedDate;
    }


    /**
     * Returns 0 because only strings, bytes and ints are written, with no file descriptors in the
     * parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in field declaration order; the Parcel constructor reads in exactly this order, so
     * adding, removing or reordering a field means changing both methods in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.guestFieldId);
        dest.writeString(this.serviceFieldId);
        dest.writeString(this.fieldId);
        // Booleans travel as one byte each: true writes 1 and false writes 0, and the reader turns
        // any nonzero byte back into true.
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeString(this.fieldName);
        dest.writeString(this.typeName);
        dest.writeByte(this.printOnReceipt ? (byte) 1 : (byte) 0);
        dest.writeString(this.listvalues);
        dest.writeInt(this.fieldOrder);
        dest.writeString(this.fieldValueId);
        dest.writeString(this.fieldValue);
        dest.writeString(this.fieldAttributes);
        dest.writeInt(this.groupOrder);
        dest.writeString(this.groupName);
        dest.writeString(this.groupId);
        dest.writeString(this.defaultValue);
        dest.writeByte(this.allowGuestToEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowGuestToView ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRequired ? (byte) 1 : (byte) 0);
        dest.writeInt(this.spanAcrossColumns);
        dest.writeByte(this.editInCatalog ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showInCatalog ? (byte) 1 : (byte) 0);
        dest.writeByte(this.required ? (byte) 1 : (byte) 0);
        // The last two values follow field declaration order (valueUpdatedDate, then groupColor),
        // not accessor order, and the reader matches that order.
        dest.writeString(this.valueUpdatedDate);
        dest.writeString(this.groupColor);
    }

    /**
     * Leaves every field at its default (null strings, false flags, zero ints) until Gson or a
     * caller fills it.
     */
    public CustomData() {
    }

    /**
     * Reads values back by position only; if one step were out of order, say fieldName read before
     * fieldId, each later value would land in the wrong field or be read as the wrong type.
     */
    protected CustomData(Parcel in) {
        this.guestFieldId = in.readString();
        this.serviceFieldId = in.readString();
        this.fieldId = in.readString();
        // Any nonzero byte gives true, so a written 1 reads back as true and a written 0 as false.
        this.active = in.readByte() != 0;
        this.fieldName = in.readString();
        this.typeName = in.readString();
        this.printOnReceipt = in.readByte() != 0;
        this.listvalues = in.readString();
        this.fieldOrder = in.readInt();
        this.fieldValueId = in.readString();
        this.fieldValue = in.readString();
        this.fieldAttributes = in.readString();
        this.groupOrder = in.readInt();
        this.groupName = in.readString();
        this.groupId = in.readString();
        this.defaultValue = in.readString();
        this.allowGuestToEdit = in.readByte() != 0;
        this.allowGuestToView = in.readByte() != 0;
        this.isRequired = in.readByte() != 0;
        this.spanAcrossColumns = in.readInt();
        this.editInCatalog = in.readByte() != 0;
        this.showInCatalog = in.readByte() != 0;
        this.required = in.readByte() != 0;
        this.valueUpdatedDate = in.readString();
        this.groupColor = in.readString();
    }

    /**
     * Android finds this through the public static CREATOR field when it unmarshals a CustomData,
     * so the name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<CustomData> CREATOR = new Parcelable.Creator<CustomData>() {
        @Override
        public CustomData createFromParcel(Parcel source) {
            return new CustomData(source);
        }

        @Override
        public CustomData[] newArray(int size) {
            return new CustomData[size];
        }
    };

    /**
     * String values are wrapped in single quotes, so a null field prints as 'null' and looks the
     * same as the literal text "null".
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
}
