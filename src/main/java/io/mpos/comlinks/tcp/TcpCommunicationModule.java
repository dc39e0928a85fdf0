/*
 * Runs a TCP accessory behind the shared communication-module interface. The constructor builds a
 * DefaultTcpIo for the configured host and port and wraps it in a DefaultTcpDoctor, which forwards
 * socket state, errors and data to the inner connectionCallback. That callback maps those events
 * onto the module's connection state and resolves the pending connect or disconnect listener
 * exactly once. connect is allowed only from DISCONNECTED and sendData only in CONNECTED; both
 * throw MposRuntimeException in any other state.
 */
package io.mpos.comlinks.tcp;

import bolts.Task;

import io.mpos.accessories.AccessoryConnectionState;
import io.mpos.accessories.AccessoryConnectionType;
import io.mpos.accessories.parameters.AccessoryParameters;
import io.mpos.comlinks.tcp.doctors.DefaultTcpDoctor;
import io.mpos.comlinks.tcp.io.DefaultTcpIo;
import io.mpos.comlinks.tcp.io.TcpIo;
import io.mpos.errors.ErrorType;
import io.mpos.errors.MposError;
import io.mpos.errors.MposRuntimeException;
import io.mpos.shared.communicationmodules.CommunicationDelegate;
import io.mpos.shared.communicationmodules.CommunicationModule;
import io.mpos.shared.communicationmodules.SuccessFailureListener;
import io.mpos.shared.concurrent.ConcurrentHelper;

public class TcpCommunicationModule extends CommunicationModule {

    private TcpIo tcpIo;
    private DefaultTcpDoctor doctor;

    /**
     * The doctor's only link back into this module; each handler works on the outer module's
     * fields through TcpCommunicationModule.this.
     */
    private ConnectionCallback connectionCallback = new ConnectionCallback() {
        @Override
        public void onConnected(String connectionIdentifier) {
            // A repeated CONNECTED event returns early, so neither the listener nor the state
            // observers see it twice.
            if (mConnectionState == AccessoryConnectionState.CONNECTED) {
                // Ignore duplicate events.
                return;
            }

            // The identifier must be stored before notifyConnectSuccess, which passes it to the
            // listener.
            TcpCommunicationModule.this.connectionIdentifier = connectionIdentifier;
            notifyConnectSuccess();
            setConnectionState(AccessoryConnectionState.CONNECTED);
        }

        @Override
        public void onConnectedButUnavailable(String connectionIdentifier) {
            if (mConnectionState == AccessoryConnectionState.CONNECTED_BUT_UNAVAILABLE) {
                // Ignore duplicate events.
                return;
            }
            // No listener is resolved here, so a pending connect keeps waiting for CONNECTED or an
            // error.
            setConnectionState(AccessoryConnectionState.CONNECTED_BUT_UNAVAILABLE);
        }

        @Override
        public void onDisconnected(String connectionIdentifier) {
            // The listener is told while the identifier is still set, so a disconnect caller
            // receives the identifier of the closed link before it is cleared.
            setConnectionState(AccessoryConnectionState.DISCONNECTED);
            notifyConnectSuccess();
            TcpCommunicationModule.this.connectionIdentifier = null;
        }

        @Override
        public void onError(MposError error) {
            // An error only fails the pending listener; the connection state is left as it is.
            notifyConnectFailure(error);
        }

        @Override
        public void onIncomingData(final byte[] data) {
            Task.call(() -> deliverData(data));
        }

        private Void deliverData(byte[] data) {
            try {
                CommunicationDelegate delegate = mDelegate;
                if (delegate != null) {
                    delegate.onIncomingData(data);
                }
            } catch (Exception e) {
                ConcurrentHelper.throwUncaughtExceptionOnMainThread(e);
            }
            return null;
        }
    };
    private String connectionIdentifier;
    private SuccessFailureListener connectListener;

    public TcpCommunicationModule(AccessoryParameters parameters) {
        super(parameters);

        mConnectionType = AccessoryConnectionType.TCP;

        tcpIo = new DefaultTcpIo(parameters.getTcpRemote(),
                parameters.getTcpPort());
        doctor = new DefaultTcpDoctor(tcpIo, connectionCallback);
        // Starting in DISCONNECTED is what lets the first connect pass its state check.
        setConnectionState(AccessoryConnectionState.DISCONNECTED);
    }

    @Override
    public void connect(CommunicationDelegate delegate,
                        SuccessFailureListener listener) {
        // CONNECTED_BUT_UNAVAILABLE also counts as connected here and is rejected.
        if (getConnectionState() != AccessoryConnectionState.DISCONNECTED) {
            throw new MposRuntimeException(ErrorType.ACCESSORY_ALREADY_CONNECTED, "Cannot connect to already connected accessory.");
        }
        setCommunicationDelegate(delegate);
        connectListener = listener;
        doctor.connect();
    }

    /**
     * The listener is cleared after one use, so later events such as duplicates or an error find
     * nothing to notify.
     */
    private void notifyConnectSuccess() {
        if (connectListener != null) {
            connectListener.onSuccess(connectionIdentifier);
            connectListener = null;
        }
    }

    private void notifyConnectFailure(MposError error) {
        if (connectListener != null) {
            connectListener.onFailure(error);
            connectListener = null;
        }
    }

    @Override
    public void disconnect(SuccessFailureListener listener) {
        // disconnect reuses connectListener, so the DISCONNECTED event resolves it through
        // notifyConnectSuccess.
        connectListener = listener;
        doctor.disconnect();
    }

    @Override
    public void sendData(byte[] data) {
        if (getConnectionState() != AccessoryConnectionState.CONNECTED) {
            throw new MposRuntimeException(ErrorType.ACCESSORY_NOT_CONNECTED, "Cannot send data to not connected accessory. Current state is " + getConnectionState());
        }
        doctor.writeData(data);
    }
}
