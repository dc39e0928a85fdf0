/*
 * Callbacks to show a list of Therapist items, a single item result, or an empty list.
 */
package app.reports.callback;

import com.cytevik.mpos.model.Therapist;
import com.cytevik.mpos.model.ApiError;

import java.util.ArrayList;

public interface ItemListView extends BaseView
{
    void showItems(ArrayList<Therapist> items);

    void showItemsEmpty();

    void showItem(ApiError response);
}
