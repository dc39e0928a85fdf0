package printing;

import java.util.List;

/**
 * A kind of printer in the picker, with its printers; it opens and closes on a tap.
 */
public class PrinterGroup {
    private final String name;
    private final List<PrinterItem> items;
    private boolean expanded;

    public PrinterGroup(String name, List<PrinterItem> items, boolean expanded) {
        this.name = name;
        this.items = items;
        this.expanded = expanded;
    }

    public String getName() {
        return name;
    }

    public List<PrinterItem> getItems() {
        return items;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggleExpanded() {
        expanded = !expanded;
    }
}
