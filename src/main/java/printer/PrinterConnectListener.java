package printer;

/**
 * Result of connecting the chosen printer.
 */
public interface PrinterConnectListener {
    void onConnectionResult(boolean connected);
}
