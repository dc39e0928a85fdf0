package app.booking;

import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;

/**
 * What the therapist search asks AvailableTimesPresenter for: the booked or modified service, its
 * day and duration, the room or category it is filtered by, the search text and page, and either
 * a therapist id or the signed-in user's id. bookingType "modify_appointment" marks the change of
 * an existing appointment.
 */
public class BookingRequest {

    private InvoiceServiceItem appointment;
    private String appointmentGroupId;
    private String bookingType;
    private String date;
    private String serviceId;
    private String categoryId;
    private String roomId;
    private int duration;
    private String searchQuery;
    private int page;
    private String therapistId;
    private String userId;

    public InvoiceServiceItem getAppointment() {
        return appointment;
    }

    public void setAppointment(InvoiceServiceItem appointment) {
        this.appointment = appointment;
    }

    public String getAppointmentId() {
        return appointment != null ? appointment.getAppointmentId() : null;
    }

    /**
     * The screens that open the therapist search hand on no appointment group, so this stays null.
     */
    public String getAppointmentGroupId() {
        return appointmentGroupId;
    }

    public String getBookingType() {
        return bookingType;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getTherapistId() {
        return therapistId;
    }

    public void setTherapistId(String therapistId) {
        this.therapistId = therapistId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
