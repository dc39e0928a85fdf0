/*
 * Mutable holder of the choices in a booking search: a service, package, membership or product, a
 * requested therapist, start time, quantity, time slots, membership bill date, tab name, a search
 * flag and a clicked view position. Every field is read and written through plain accessors with
 * no checks or copies. Unset fields keep Java's defaults of 0, false or null.
 */
package checkout;

import com.cytevik.mpos.model.v2invoices.MembershipPlan;
import com.cytevik.mpos.model.v2invoices.InvoiceProduct;
import com.cytevik.mpos.model.v2invoices.ServicePackage;
import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;
import com.cytevik.mpos.model.v2invoices.ServiceItem;

import java.util.List;

public class BookingSearchState {
    /**
     * Position of the clicked view, stored as given; it is 0 until set.
     */
    private int viewClickPosition;
    private List<String> timeSlots;
    private ServiceItem service;
    private ServicePackage aPackage;
    private MembershipPlan membership;
    private InvoiceProduct product;
    private ServiceStaffDetail requestedTherapist;
    private String startTime;
    private String tabName;
    /**
     * Plain int with no range check; it is 0 until set.
     */
    private int quantity;
    private boolean isSearch;
    private String membershipBilldate;

    public MembershipPlan getMembership() {
        return membership;
    }

    public String getMembershipBilldate() {
        return membershipBilldate;
    }

    public InvoiceProduct getProduct() {
        return product;
    }

    public int getQuantity() {
        return quantity;
    }

    public ServiceStaffDetail getRequestedTherapist() {
        return requestedTherapist;
    }

    public ServiceItem getService() {
        return service;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTabName() {
        return tabName;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this state.
     */
    public List<String> getTimeSlots() {
        return timeSlots;
    }

    public int getViewClickPosition() {
        return viewClickPosition;
    }

    public ServicePackage getAPackage() {
        return aPackage;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setMembership(MembershipPlan membership) {
        this.membership = membership;
    }

    public void setMembershipBilldate(String membershipBilldate) {
        this.membershipBilldate = membershipBilldate;
    }

    public void setProduct(InvoiceProduct product) {
        this.product = product;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRequestedTherapist(ServiceStaffDetail requestedTherapist) {
        this.requestedTherapist = requestedTherapist;
    }

    public void setIsSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    public void setService(ServiceItem service) {
        this.service = service;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    /**
     * Keeps the caller's list reference, not a copy.
     */
    public void setTimeSlots(List<String> timeSlots) {
        this.timeSlots = timeSlots;
    }

    public void setViewClickPosition(int viewClickPosition) {
        this.viewClickPosition = viewClickPosition;
    }

    public void setAPackage(ServicePackage aPackage) {
        this.aPackage = aPackage;
    }
}
