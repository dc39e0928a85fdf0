/*
 * Report screen callbacks for loading, the full report, a summary, therapist rows, and error,
 * empty and refresh states.
 */
package app.reports.callback;

import com.cytevik.mpos.model.RoomsResponse;
import com.cytevik.mpos.model.Therapist;
import com.cytevik.mpos.model.EquipmentsResponse;

import java.util.List;

public interface ReportView extends BaseView
{
    void showReportLoading();

    void showReport(EquipmentsResponse response);

    void showReportSummary(RoomsResponse service);

    void showReportRows(List<Therapist> list);

    void showReportError();

    void showReportEmpty();

    void onReportRefresh();
}
