/*
 * Callbacks for an appointment screen that show an appointment, its details, or a load failure,
 * plus BaseView's checks.
 */
package app.reports.callback;

import com.cytevik.mpos.model.ApiError;

import checkout.PackageResponse;

public interface AppointmentView extends BaseView
{
    void showAppointment(ApiError apiError);

    void showLoadError();

    void showDetails(PackageResponse item);
}
