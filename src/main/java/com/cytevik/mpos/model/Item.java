/*
 * Holds one item line as Gson maps it from JSON whose keys are the capitalised field names, such
 * as Id, ServiceId, Price and FinalPrice. Each field is set by Gson or by a setter and read back
 * unchanged by its getter. No method computes or checks a value, so FinalPrice is whatever the
 * source sent and is not derived here from Price and Tax. The nested applied membership, package
 * and discount and the therapist are stored as the references given.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.AppliedDiscount;
import com.cytevik.mpos.model.v2invoices.AppliedMembership;
import com.cytevik.mpos.model.v2invoices.AppliedPackage;

public class Item {
    /**
     * Each field binds to the JSON key named in its SerializedName, so the capitalised Java names
     * can change without affecting parsing, but the annotation strings cannot.
     */
    @SerializedName("Id")
    private String Id;
    @SerializedName("ServiceId")
    private String ServiceId;
    @SerializedName("Name")
    private String Name;
    /**
     * Price, Tax and FinalPrice are boxed Integers, so a missing or JSON-null key leaves null
     * rather than 0, and unboxing one into an int, as in getPrice() + 1, throws
     * NullPointerException.
     */
    @SerializedName("Price")
    private Integer Price;
    @SerializedName("Tax")
    private Integer Tax;
    @SerializedName("FinalPrice")
    private Integer FinalPrice;
    /**
     * The applied membership, package and discount are null whenever their keys are absent or
     * null, so callers must check before reading through them.
     */
    @SerializedName("AppliedMembership")
    private AppliedMembership AppliedMembership;
    @SerializedName("AppliedPackage")
    private AppliedPackage AppliedPackage;
    /**
     * This field is named like its type, so inside the class the simple name Therapist means the
     * field in expressions and the class in type positions.
     */
    @SerializedName("Therapist")
    private Therapist Therapist;
    @SerializedName("AppliedDiscount")
    private AppliedDiscount AppliedDiscount;

    @SerializedName("Id")
    public String getId() {
        return Id;
    }

    @SerializedName("Id")
    public void setId(String id) {
        this.Id = id;
    }

    @SerializedName("ServiceId")
    public String getServiceId() {
        return ServiceId;
    }

    @SerializedName("ServiceId")
    public void setServiceId(String serviceId) {
        this.ServiceId = serviceId;
    }

    @SerializedName("Name")
    public String getName() {
        return Name;
    }

    @SerializedName("Name")
    public void setName(String name) {
        this.Name = name;
    }

    @SerializedName("Price")
    public Integer getPrice() {
        return Price;
    }

    @SerializedName("Price")
    public void setPrice(Integer price) {
        this.Price = price;
    }

    @SerializedName("Tax")
    public Integer getTax() {
        return Tax;
    }

    @SerializedName("Tax")
    public void setTax(Integer tax) {
        this.Tax = tax;
    }

    @SerializedName("FinalPrice")
    public Integer getFinalPrice() {
        return FinalPrice;
    }

    @SerializedName("FinalPrice")
    public void setFinalPrice(Integer finalPrice) {
        // Stores the value as given, null included, with no recomputation from Price or Tax.
        this.FinalPrice = finalPrice;
    }

    @SerializedName("AppliedMembership")
    public AppliedMembership getAppliedMembership() {
        return AppliedMembership;
    }

    @SerializedName("AppliedMembership")
    public void setAppliedMembership(AppliedMembership appliedMembership) {
        this.AppliedMembership = appliedMembership;
    }

    @SerializedName("AppliedPackage")
    public AppliedPackage getAppliedPackage() {
        return AppliedPackage;
    }

    @SerializedName("AppliedPackage")
    public void setAppliedPackage(AppliedPackage appliedPackage) {
        this.AppliedPackage = appliedPackage;
    }

    @SerializedName("Therapist")
    public Therapist getTherapist() {
        return Therapist;
    }

    @SerializedName("Therapist")
    public void setTherapist(Therapist therapist) {
        this.Therapist = therapist;
    }

    @SerializedName("AppliedDiscount")
    public AppliedDiscount getAppliedDiscount() {
        return AppliedDiscount;
    }

    @SerializedName("AppliedDiscount")
    public void setAppliedDiscount(AppliedDiscount appliedDiscount) {
        this.AppliedDiscount = appliedDiscount;
    }

}
