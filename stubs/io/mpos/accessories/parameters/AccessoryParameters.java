// Stand-in of the payment-terminal SDK's reader settings (the SDK is not served): which reader
// family, and whether it is mocked or reached over Bluetooth.
package io.mpos.accessories.parameters;

import io.mpos.accessories.AccessoryFamily;

public class AccessoryParameters {
    /**
     * Only mocked and Bluetooth links exist here; the SDK builder also offers other links, such as
     * TCP.
     */
    public enum ConnectionType { MOCK, BLUETOOTH }

    private final AccessoryFamily family;
    private final ConnectionType connectionType;
    private final boolean keepAlive;

    private AccessoryParameters(AccessoryFamily family, ConnectionType connectionType, boolean keepAlive) {
        this.family = family;
        this.connectionType = connectionType;
        this.keepAlive = keepAlive;
    }

    public AccessoryFamily getAccessoryFamily() {
        return family;
    }

    public ConnectionType getConnectionType() {
        return connectionType;
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }

    public static class Builder {
        private final AccessoryFamily family;
        private ConnectionType connectionType;
        private boolean keepAlive;

        public Builder(AccessoryFamily family) {
            this.family = family;
        }

        public Builder mocked() {
            connectionType = ConnectionType.MOCK;
            return this;
        }

        public Builder bluetooth() {
            connectionType = ConnectionType.BLUETOOTH;
            return this;
        }

        public Builder keepAlive(boolean keepAlive) {
            this.keepAlive = keepAlive;
            return this;
        }

        public AccessoryParameters build() {
            if (connectionType == null) {
                throw new IllegalStateException("A connection type (mocked or bluetooth) is required");
            }
            return new AccessoryParameters(family, connectionType, keepAlive);
        }
    }
}
