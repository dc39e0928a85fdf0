/*
 * Holds a display label, a value text and a bold flag, all given to the constructor and exposed
 * only through getters.
 */
package sales.model;

public class SummaryItem {

    private String itemDisplayName;
    private String itemName;
    private String itemValue;
    private boolean isBold;

    public SummaryItem(String displayName, String value, boolean bold) {
        this.itemName = itemName;
        itemDisplayName = displayName;
        itemValue = value;
        isBold = bold;
    }

    public String getDisplayName() {
        return itemDisplayName;
    }

    public String getValue() {
        return itemValue;
    }

    public boolean isBold() {
        return isBold;
    }
}
