/*
 * List screen callbacks for performance rows and sale category groups, with empty and refresh
 * signals, plus BaseView.
 */
package app.reports.callback;

import com.cytevik.mpos.model.SaleCategories;
import com.cytevik.mpos.model.StaffPerformance;

import java.util.List;

public interface ListView2 extends BaseView
{
    void showRows(List<StaffPerformance> items);
    void showGroups(List<SaleCategories> items);

    void showListEmpty();

    void onListRefresh();
}
