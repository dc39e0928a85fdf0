/*
 * Product list response that carries both Gson and Jackson annotations. Gson reads "ProductsCount"
 * and "Products". Under Jackson, the any-setter gathers every unrecognized key into
 * additionalProperties, and the any-getter writes those keys back out as top-level properties.
 */
package com.cytevik.mpos.model.modelnew;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductsResponseModel {
    @SerializedName("ProductsCount")
    private Integer ProductsCount;
    @SerializedName("Products")
    private List<Product> Products = new ArrayList<Product>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @SerializedName("ProductsCount")
    public Integer getProductsCount() {
        return ProductsCount;
    }

    @SerializedName("ProductsCount")
    public void setProductsCount(Integer productsCount) {
        this.ProductsCount = productsCount;
    }

    @SerializedName("Products")
    public List<Product> getProducts() {
        return Products;
    }

    @SerializedName("Products")
    public void setProducts(List<Product> products) {
        this.Products = products;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated name overwrites the earlier value, since HashMap.put replaces it.
        this.additionalProperties.put(name, value);
    }
}
