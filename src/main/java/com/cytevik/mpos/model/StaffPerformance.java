/*
 * Holds one staff member's performance figures as Gson reads them from JSON: period, commission,
 * retention, attendance, rating, punctuality, sales by category and goals. Every value is a
 * String, so callers must parse any figure before doing arithmetic with it.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class StaffPerformance {
    @SerializedName("Commission")
    private String commission;

    @SerializedName("Retention")
    private String retention;

    /**
     * This key is lowercase, and Gson matches keys case-sensitively, so the JSON must send period
     * exactly.
     */
    @SerializedName("period")
    private String period;

    /**
     * Two fields map EmployeeId and Employeeid, so whichever casing the JSON uses fills its own
     * field and the other stays null.
     */
    @SerializedName("EmployeeId")
    private String employeeId;
    @SerializedName("Employeeid")
    private String employeeid;

    @SerializedName("Attendance")
    private String attendance;

    /**
     * Some keys contain spaces, such as Days Scheduled, No Show and On Time. SerializedName lets
     * Gson match them, because a Java field name cannot hold a space.
     */
    @SerializedName("Days Scheduled")
    private String daysScheduled;

    @SerializedName("Name")
    private String name;

    @SerializedName("Rating")
    private String rating;

    @SerializedName("Late")
    private String late;

    @SerializedName("Leave")
    private String leave;

    @SerializedName("No Show")
    private String noShow;

    @SerializedName("Punctuality")
    private String punctuality;

    @SerializedName("Services")
    private String services;

    @SerializedName("On Time")
    private String onTime;

    @SerializedName("Others")
    private String others;

    /**
     * Goals are strings as well, so a value like 1500.00 must be parsed before it is compared with
     * an achieved amount.
     */
    @SerializedName("PackageSaleAmountGoal")
    private String packageSaleAmountGoal;

    @SerializedName("GiftCardSaleAmountGoal")
    private String giftCardSaleAmountGoal;

    @SerializedName("ProductSaleAmountGoal")
    private String productSaleAmountGoal;

    @SerializedName("MembershipSaleAmountGoal")
    private String membershipSaleAmountGoal;

    @SerializedName("ServiceSaleAmountGoal")
    private String serviceSaleAmountGoal;

    @SerializedName("TotalGuests")
    private String totalGuests;

    @SerializedName("RetainedGuests")
    private String retainedGuests;

    @SerializedName("GoalAttendance")
    private String goalAttendance;

    @SerializedName("GoalRating")
    private String goalRating;

    @SerializedName("GoalRetention")
    private String goalRetention;

    @SerializedName("GoalPunctuality")
    private String goalPunctuality;

    @SerializedName("TotalSaleAmountGoal")
    private String totalSaleAmountGoal;

    @SerializedName("Packages")
    private String packages;

    @SerializedName("GiftCards")
    private String giftCards;

    @SerializedName("Products")
    private String products;

    @SerializedName("FreeServices")
    private String freeServices;

    @SerializedName("Memberships")
    private String memberships;

    /**
     * Gson maps keys only through fields, so the annotation on the field above is what binds
     * Commission, not this one.
     */
    @SerializedName("Commission")
    public String getCommission() {
        return commission;
    }

    @SerializedName("Attendance")
    public String getAttendance() {
        return attendance;
    }

    @SerializedName("Services")
    public String getServices() {
        return services;
    }

    @SerializedName("Punctuality")
    public String getPunctuality() {
        return punctuality;
    }

    @SerializedName("Memberships")
    public String getMemberships() {
        return memberships;
    }

    @SerializedName("Packages")
    public String getPackages() {
        return packages;
    }

    @SerializedName("Products")
    public String getProducts() {
        return products;
    }

    @SerializedName("GiftCards")
    public String getGiftCards() {
        return giftCards;
    }
    @SerializedName("Rating")
    public String getRating() {
        return rating;
    }

    @SerializedName("Retention")
    public String getRetention() {
        return retention;
    }

    /**
     * Returns the raw period text as sent, unparsed.
     */
    @SerializedName("period")
    public String getPeriod() {
        return period;
    }
}
