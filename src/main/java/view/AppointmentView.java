/*
 * View callbacks for appointments: toggling progress, showing metrics with amount and
 * live-appointment strings, or showing an empty state.
 */
package view;

import com.cytevik.mpos.model.PerformanceMetrics;

public interface AppointmentView {
    void showProgress(boolean status);


    void showAppointment(PerformanceMetrics performanceMetrics, String amount, String liveAppointments);

    void showEmptyState();

}
