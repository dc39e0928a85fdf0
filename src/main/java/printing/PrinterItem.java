package printing;

import printer.PrinterModel;

/**
 * One printer of the picker; selected when it is the saved printer.
 */
public class PrinterItem {
    private final PrinterModel model;
    private final boolean selected;

    public PrinterItem(PrinterModel model, String connectedPrinter) {
        this.model = model;
        this.selected = model.name().equals(connectedPrinter);
    }

    public PrinterModel getModel() {
        return model;
    }

    public String getName() {
        return model.toString();
    }

    public boolean isSelected() {
        return selected;
    }
}
