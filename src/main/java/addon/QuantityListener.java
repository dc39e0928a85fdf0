/*
 * Callback the add-on rows hand to booking actions to step their picker.
 */
package addon;

public interface QuantityListener {
    void onQuantityChanged();
}
