/*
 * Deprecated wrapper for a product list and its count that also keeps any unknown JSON properties
 * Jackson meets while reading.
 */
package com.cytevik.mpos.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class ProductsResponseModel {

    /**
     * Boxed, so null rather than 0 when absent.
     */
    @SerializedName("ProductsCount")
    private Integer ProductsCount;
    @SerializedName("Products")
    private List<Product> Products = new ArrayList<Product>();
    /**
     * Hidden from Jackson's usual mapping; reached only through the any-setter and any-getter
     * below.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();


    @SerializedName("ProductsCount")
    public Integer getProductsCount() {
        return ProductsCount;
    }

    @SerializedName("ProductsCount")
    public void setProductsCount(Integer productsCount) {
        ProductsCount = productsCount;
    }

    @SerializedName("Products")
    public List<Product> getProducts() {
        return Products;
    }

    @SerializedName("Products")
    public void setProducts(List<Product> products) {
        Products = products;
    }


    /**
     * Jackson writes each map entry as a top-level property beside the named ones.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Jackson calls this for each unrecognised property; a repeated name overwrites the earlier
     * value.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
