package com.cytevik.mpos.model;

/**
 * Holds staff performance figures. Every value, including counts, ratings and goals, is kept as a
 * String, so callers parse numbers themselves and must allow for null.
 */
public class StaffPerformance {
    @he.c_2("Commission")
    private String commission;

    @he.c_2("Retention")
    private String retention;

    /**
     * The "period" key is lower case, unlike its neighbours. Keep the spelling as it stands.
     */
    @he.c_2("period")
    private String period;

    @he.c_2("EmployeeId")
    private String employeeId;
    /**
     * This key differs from the one above only in letter case. The two fields are kept apart.
     */
    @he.c_2("Employeeid")
    private String employeeid;

    @he.c_2("Attendance")
    private String attendance;

    @he.c_2("Days Scheduled")
    private String daysScheduled;

    @he.c_2("Name")
    private String name;

    @he.c_2("Rating")
    private String rating;

    @he.c_2("Late")
    private String late;

    @he.c_2("Leave")
    private String leave;

    @he.c_2("No Show")
    private String noShow;

    @he.c_2("Punctuality")
    private String punctuality;

    @he.c_2("Services")
    private String services;

    @he.c_2("On Time")
    private String onTime;

    @he.c_2("Others")
    private String others;

    @he.c_2("PackageSaleAmountGoal")
    private String packageSaleAmountGoal;

    @he.c_2("GiftCardSaleAmountGoal")
    private String giftCardSaleAmountGoal;

    @he.c_2("ProductSaleAmountGoal")
    private String productSaleAmountGoal;

    @he.c_2("MembershipSaleAmountGoal")
    private String membershipSaleAmountGoal;

    @he.c_2("ServiceSaleAmountGoal")
    private String serviceSaleAmountGoal;

    @he.c_2("TotalGuests")
    private String totalGuests;

    @he.c_2("RetainedGuests")
    private String retainedGuests;

    @he.c_2("GoalAttendance")
    private String goalAttendance;

    @he.c_2("GoalRating")
    private String goalRating;

    @he.c_2("GoalRetention")
    private String goalRetention;

    @he.c_2("GoalPunctuality")
    private String goalPunctuality;

    @he.c_2("TotalSaleAmountGoal")
    private String totalSaleAmountGoal;

    @he.c_2("Packages")
    private String packages;

    @he.c_2("GiftCards")
    private String giftCards;

    @he.c_2("Products")
    private String products;

    @he.c_2("FreeServices")
    private String freeServices;

    @he.c_2("Memberships")
    private String memberships;

    /**
     * Each getter repeats its field's key string, so change both together when renaming a key.
     */
    @he.c_2("Commission")
    public String getCommission() {
        return commission;
    }

    @he.c_2("Attendance")
    public String getAttendance() {
        return attendance;
    }

    @he.c_2("Services")
    public String getServices() {
        return services;
    }

    @he.c_2("Punctuality")
    public String getPunctuality() {
        return punctuality;
    }

    @he.c_2("Memberships")
    public String getMemberships() {
        return memberships;
    }

    @he.c_2("Packages")
    public String getPackages() {
        return packages;
    }

    @he.c_2("Products")
    public String getProducts() {
        return products;
    }

    @he.c_2("GiftCards")
    public String getGiftCards() {
        return giftCards;
    }
    @he.c_2("Rating")
    public String getRating() {
        return rating;
    }

    @he.c_2("Retention")
    public String getRetention() {
        return retention;
    }

    @he.c_2("period")
    public String getPeriod() {
        return period;
    }
}
