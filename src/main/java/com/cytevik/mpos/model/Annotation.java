/*
 * Carries one image annotation record read from JSON by Gson: ids for the annotation and its
 * custom field value, a custom field type, a value and value type, a shape type with position and
 * size as doubles, created/modified by and date strings, and a void flag. The same record moves
 * between Android components as a Parcelable. writeToParcel flattens all fifteen fields in a fixed
 * order, and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * order. Only the value, value type, shape type and four shape numbers have accessors; the ids,
 * the created/modified fields and the void flag move only through JSON and the Parcel.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class Annotation implements Parcelable {

    @SerializedName("ImageAnnotationId")
    private String imageAnnotationId;
    @SerializedName("CustomFieldValueId")
    private String customFieldValueId;
    @SerializedName("CustomFieldType")
    private int customFieldType;
    @SerializedName("Value")
    private String value;
    @SerializedName("ValueType")
    private int valueType;
    @SerializedName("ShapeType")
    private String shapeType;
    /**
     * The four shape numbers are plain doubles with no unit or range check here; a missing JSON
     * key leaves each at 0.0.
     */
    @SerializedName("ShapeX")
    private double shapeX;
    @SerializedName("ShapeY")
    private double shapeY;
    @SerializedName("ShapeWidth")
    private double shapeWidth;
    @SerializedName("ShapeHeight")
    private double shapeHeight;
    @SerializedName("CreatedBy")
    private String createdBy;
    @SerializedName("ModifiedBy")
    private String modifiedBy;
    @SerializedName("CreatedDate")
    private String createdDate;
    @SerializedName("ModifiedDate")
    private String modifiedDate;
    /**
     * The key Void maps to _void because void is a reserved word in Java and cannot name a field.
     */
    @SerializedName("Void")
    private boolean _void;

    /**
     * Empty constructor for Gson and for callers that fill the value and shape through the
     * setters.
     */
    public Annotation() {
    }

    @SerializedName("ShapeY")
    public void setShapeY(double shapeY) {
        this.shapeY = shapeY;
    }

    @SerializedName("Value")
    public void setValue(String value) {
        this.value = value;
    }

    @SerializedName("ValueType")
    public void setValueType(int valueType) {
        this.valueType = valueType;
    }

    @SerializedName("ShapeHeight")
    public double getShapeHeight() {
        return shapeHeight;
    }

    @SerializedName("ShapeWidth")
    public double getShapeWidth() {
        return shapeWidth;
    }

    @SerializedName("ShapeX")
    public double getShapeX() {
        return shapeX;
    }

    @SerializedName("ShapeY")
    public double getShapeY() {
        return shapeY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SerializedName("Value")
    public String getValue() {
        return value;
    }

    @SerializedName("ShapeHeight")
    public void setShapeHeight(double shapeHeight) {
        this.shapeHeight = shapeHeight;
    }

    @SerializedName("ShapeType")
    public void setShapeType(String shapeType) {
        this.shapeType = shapeType;
    }

    @SerializedName("ShapeWidth")
    public void setShapeWidth(double shapeWidth) {
        this.shapeWidth = shapeWidth;
    }

    @SerializedName("ValueType")
    public int getValueType() {
        return valueType;
    }

    @SerializedName("ShapeType")
    public String getShapeType() {
        return shapeType;
    }

    /**
     * Writes fields in declaration order; a Parcel carries no field names, so one shifted or
     * mistyped read in the constructor misaligns every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageAnnotationId);
        dest.writeString(this.customFieldValueId);
        dest.writeInt(this.customFieldType);
        dest.writeString(this.value);
        dest.writeInt(this.valueType);
        dest.writeString(this.shapeType);
        dest.writeDouble(this.shapeX);
        dest.writeDouble(this.shapeY);
        dest.writeDouble(this.shapeWidth);
        dest.writeDouble(this.shapeHeight);
        dest.writeString(this.createdBy);
        dest.writeString(this.modifiedBy);
        dest.writeString(this.createdDate);
        dest.writeString(this.modifiedDate);
        // The flag goes out as a byte: true becomes 1, false becomes 0.
        dest.writeByte(this._void ? (byte) 1 : (byte) 0);
    }

    @SerializedName("ShapeX")
    public void setShapeX(double shapeX) {
        this.shapeX = shapeX;
    }

    /**
     * Protected, so code outside the package and its subclasses gets instances from a Parcel
     * through CREATOR.
     */
    protected Annotation(Parcel in) {
        this.imageAnnotationId = in.readString();
        this.customFieldValueId = in.readString();
        this.customFieldType = in.readInt();
        this.value = in.readString();
        this.valueType = in.readInt();
        this.shapeType = in.readString();
        this.shapeX = in.readDouble();
        this.shapeY = in.readDouble();
        this.shapeWidth = in.readDouble();
        this.shapeHeight = in.readDouble();
        this.createdBy = in.readString();
        this.modifiedBy = in.readString();
        this.createdDate = in.readString();
        this.modifiedDate = in.readString();
        // Any nonzero byte reads back as true, so the 1 written for a voided record restores _void
        // as true.
        this._void = in.readByte() != 0;
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild Annotation objects and
     * arrays of them from a Parcel.
     */
    public static final Creator<Annotation> CREATOR = new Creator<Annotation>() {
        @Override
        public Annotation createFromParcel(Parcel source) {
            return new Annotation(source);
        }

        @Override
        public Annotation[] newArray(int size) {
            return new Annotation[size];
        }
    };
}
