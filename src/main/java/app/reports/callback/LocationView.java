/*
 * Shows a gateway info item with a longitude and then a latitude, both doubles that compile if
 * swapped, or shows a location error.
 */
package app.reports.callback;

import com.cytevik.mpos.model.CreditCardGatewayInfo;

public interface LocationView extends BaseView
{
    void showLocation(CreditCardGatewayInfo item, double driverLongitude, double driverLatitude);

    void showLocationError();
}
