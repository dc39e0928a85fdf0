/*
 * Reports a selected appointment together with its list position; this interface doesn't extend
 * BaseView.
 */
package app.reports.callback;

import com.cytevik.mpos.model.Appointment2;

public interface ItemSelectionView
{
    void showSelectedItem(Appointment2 selectedAppointment, int appointmentPosition);
}
