// Stand-in of the payment-terminal SDK's UI settings (the SDK is not served).
package io.mpos.ui.shared.model;

import io.mpos.accessories.parameters.AccessoryParameters;

public class MposUiConfiguration {
    private final MposUiAppearance appearance = new MposUiAppearance();
    private AccessoryParameters terminalParameters;

    public MposUiAppearance getAppearance() {
        return appearance;
    }

    public AccessoryParameters getTerminalParameters() {
        return terminalParameters;
    }

    public MposUiConfiguration setTerminalParameters(AccessoryParameters parameters) {
        terminalParameters = parameters;
        return this;
    }
}
