/*
 * Contact screen callbacks for a value, details and a three-part address, plus start, success and
 * failure signals around a contact action.
 */
package app.reports.callback;

import com.cytevik.mpos.model.AnnotationsResponse;

public interface ContactView extends BaseView
{
    void showContact(String value);

    void showContactDetails(AnnotationsResponse response);

    void onContactStart();

    void onContactSuccess();

    void onContactFailure();

    void showContactAddress(String address1, String address2, String city);
}
