/*
 * Search callbacks for a searching state, empty results, and results that pass back the search
 * text with either a report bundle or performance rows.
 */
package app.reports.callback;

import com.cytevik.mpos.model.ReportBundle;
import com.cytevik.mpos.model.StaffPerformance;

import java.util.List;

public interface SearchView2 extends BaseView
{
    void showSearching();

    void showSearchEmpty();

    void showSearchResult(String searchText, ReportBundle reportBundle);

    void showSearchRows(String searchText, List<StaffPerformance> performances);
}
