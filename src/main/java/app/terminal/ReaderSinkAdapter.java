/*
 * Adapts ReaderSink to the plugin: step events go to sendConnectFailure with their arguments
 * unchanged, and plain messages go to sendDiscoveryFailure.
 */
package app.terminal;

class ReaderSinkAdapter implements ReaderSink {

    private StripeTerminalPlugin plugin;

    ReaderSinkAdapter(StripeTerminalPlugin mPlugin) {
        plugin = mPlugin;
    }

    @Override
    public void onReaderEvent(PaymentStep paymentStep, String reference, String identifier, String serialNumber) {
         plugin.sendConnectFailure(paymentStep, reference, identifier, serialNumber);
    }

    @Override
    public void onReaderMessage(String message) {
        plugin.sendDiscoveryFailure(message);
    }

}
