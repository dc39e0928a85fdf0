/*
 * Sort, filter and paging callbacks over InventoryProduct lists, covering page range, result
 * count, clearing and a sort error by index. Unlike most of its siblings it doesn't extend
 * BaseView.
 */
package app.reports.callback;

import app.audit.model.InventoryProduct;

import java.util.List;

public interface SortView
{
    void showFilteredList(int pos, boolean pageSpecific, boolean haveBottomControls, List<InventoryProduct> filterProductList);
    void setSortEnabled(boolean showProgress);
    void showSorted(List<InventoryProduct> filterProductList);
    void showSortedPage(List<InventoryProduct> filterProductList,int page);

    void showPage(int pageIdx);
    void showPageItems(List<InventoryProduct> filterProductList, int page);

    void setFilterEnabled(boolean showProgress);
    void showFiltered(List<InventoryProduct> filterProductList);

    /**
     * The total page count comes first and the current page second; both are ints, so swapping
     * them still compiles.
     */
    void showRange(int totalPages, int currentPage);
    void showResults(List<InventoryProduct> list);
    void showResultsEmpty();
    void showResultCount(int totalPages);
    void clearResults();

    void showSortError(int idx);
}
