/*
 * Holds a product category, with its type code, name and id, as Gson maps it from JSON, and passes
 * it between Android components as a Parcelable.
 */
package app.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductCategory implements Parcelable
{

    @SerializedName("product_category_type")
    @Expose
    private int productCategoryType;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("id")
    @Expose
    private String id;

    public final static Creator<ProductCategory> CREATOR = new Creator<ProductCategory>() {

        @Override
        public ProductCategory createFromParcel(Parcel in) {
            return new ProductCategory(in);
        }

        @Override
        public ProductCategory[] newArray(int size) {
            return (new ProductCategory[size]);
        }
    };

    /**
     * Reads type, name and id in the order writeToParcel writes them, so the two methods must
     * change together.
     */
    protected ProductCategory(Parcel in) {
        this.productCategoryType = ((int) in.readValue(Integer.class.getClassLoader()));
        // A null name or id written by writeValue reads back as null. These fields can therefore
        // be null after unparcelling, just as after Gson.
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        this.id = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Gson builds instances through this constructor, so absent keys leave 0 and null.
     */
    public ProductCategory() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getProductCategoryType() {
        return productCategoryType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(productCategoryType);
        dest.writeValue(name);
        dest.writeValue(id);
    }
}
