/*
 * Contract for a screen that lists consumables and can show updated lists or clear them.
 */
package consumables;

import java.util.List;

public interface ConsumablesListView {

    void showConsumables(List<ConsumableProduct> products);

    void showUpdatedConsumables(List<ConsumableProduct> products);

    void onClear();
}
