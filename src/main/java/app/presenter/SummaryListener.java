/*
 * Single-method callback that receives a selected summary as a string.
 */
package app.presenter;

public interface SummaryListener {
    void onSummarySelected(String sum);
}
