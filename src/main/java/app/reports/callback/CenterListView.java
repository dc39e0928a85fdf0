/*
 * Callbacks to show one center's details or to report that loading centers failed.
 */
package app.reports.callback;

import com.cytevik.mpos.model.CentersResponse;

public interface CenterListView extends BaseView
{
    void showCenterDetails(CentersResponse item);

    void onGetCentersFailed();
}
