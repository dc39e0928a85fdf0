/*
 * Single-method callback that receives a selected value as a string.
 */
package app.view.callback;

public interface ValueListener {
    void onValueSelected(String value);
}
