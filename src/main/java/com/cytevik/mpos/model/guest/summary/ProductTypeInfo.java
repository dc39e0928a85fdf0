/*
 * Names a product type by category code, name and string id. Gson maps it from JSON, and it is
 * carried as a Parcelable; the values are parceled in the order category, name, id and read back
 * in that order.
 */
package com.cytevik.mpos.model.guest.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductTypeInfo implements Parcelable {

    @SerializedName("product_category_type")
    @Expose
    private int productCategoryType;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Kept as a String, so the id is compared and parceled as text, not as a number.
     */
    @SerializedName("id")
    @Expose
    private String id;

    /**
     * name and id may be null: writeValue stores a null marker and readValue returns null. The int
     * slot, by contrast, needs a real value for its unboxing cast.
     */
    protected ProductTypeInfo(Parcel in) {
        productCategoryType = (int) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        id = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Lets Gson or callers create an empty instance; the strings start null and the category 0.
     */
    public ProductTypeInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(productCategoryType);
        dest.writeValue(name);
        dest.writeValue(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductTypeInfo> CREATOR = new Creator<ProductTypeInfo>() {
        @Override
        public ProductTypeInfo createFromParcel(Parcel in) {
            return new ProductTypeInfo(in);
        }

        @Override
        public ProductTypeInfo[] newArray(int size) {
            return new ProductTypeInfo[size];
        }
    };

    public int getProductCategoryType() {
        return productCategoryType;
    }

    public void setProductCategoryType(int productCategoryType) {
        this.productCategoryType = productCategoryType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
