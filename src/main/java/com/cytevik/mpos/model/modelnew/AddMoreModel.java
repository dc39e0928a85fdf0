/*
 * Plain holder, with no JSON annotations, for one item being added: the product, service, package
 * or membership picked, with its therapist, quantity, time slots, start time and billing date,
 * plus the tab name and clicked position it came from. Values go in through setters and come back
 * out through the getters unchanged.
 */
package com.cytevik.mpos.model.modelnew;

import com.cytevik.mpos.model.v2invoices.Membership;
import com.cytevik.mpos.model.v2invoices.Product;
import com.cytevik.mpos.model.v2invoices.RequestedTherapist;
import com.cytevik.mpos.model.v2invoices.Service;

import java.util.List;

public class AddMoreModel {
    /**
     * Primitive, so it reads false until setSearch is called.
     */
    private boolean isSearch;
    private RequestedTherapist requestedTherapist;
    /**
     * Defaults to 0 until set, and nothing here checks its range.
     */
    private int quantity;
    /**
     * Stored by reference, so later changes a caller makes to the list show through getTimeSlots.
     */
    private List<String> timeSlots;
    private Product product;
    private Service service;
    /**
     * Written fully qualified because the simple name Package would otherwise mean
     * java.lang.Package, which every file imports implicitly.
     */
    private com.cytevik.mpos.model.v2invoices.Package aPackage;
    private Membership membership;
    private String tabName;
    /**
     * Defaults to 0, so an unset position looks the same as the first position.
     */
    private int viewClickPosition;
    private String startTime;
    /**
     * The accessors spell this as MembershipBillDate while the field uses Billdate, so callers go
     * through getMembershipBillDate and setMembershipBillDate.
     */
    private String membershipBilldate;

    public void setSearch(boolean search) {
        isSearch = search;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setRequestedTherapist(RequestedTherapist requestedTherapist) {
        this.requestedTherapist = requestedTherapist;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTimeSlots(List<String> timeSlots) {
        this.timeSlots = timeSlots;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setaPackage(com.cytevik.mpos.model.v2invoices.Package aPackage) {
        this.aPackage = aPackage;
    }

    public void setService(Service service) {
        this.service = service;
    }

    public void setMembership(Membership membership) {
        this.membership = membership;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setViewClickPosition(int viewClickPosition) {
        this.viewClickPosition = viewClickPosition;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public RequestedTherapist getRequestedTherapist() {
        return requestedTherapist;
    }

    public int getQuantity() {
        return quantity;
    }

    public List<String> getTimeSlots() {
        return timeSlots;
    }

    public Product getProduct() {
        return product;
    }

    public Service getService() {
        return service;
    }

    public com.cytevik.mpos.model.v2invoices.Package getaPackage() {
        return aPackage;
    }

    public Membership getMembership() {
        return membership;
    }

    public String getTabName() {
        return tabName;
    }

    public int getViewClickPosition() {
        return viewClickPosition;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getMembershipBillDate() {
        return membershipBilldate;
    }

    public void setMembershipBillDate(String membershipBilldate) {
        this.membershipBilldate = membershipBilldate;
    }
}
