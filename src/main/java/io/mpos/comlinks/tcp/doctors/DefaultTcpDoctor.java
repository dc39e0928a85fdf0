/*
 * Connects a TcpIo to a ConnectionCallback. connect registers this object as the io listener
 * before starting the io. disconnect stops the io and then detaches. Each io state change, error
 * or data event becomes one callback call, tagged with the io's identifier.
 */
package io.mpos.comlinks.tcp.doctors;

import io.mpos.comlinks.tcp.ConnectionCallback;
import io.mpos.comlinks.tcp.io.TcpIo;
import io.mpos.comlinks.tcp.io.TcpIoListener;
import io.mpos.comlinks.tcp.io.state.TcpIoState;
import io.mpos.errors.MposError;

public class DefaultTcpDoctor implements TcpDoctor, TcpIoListener {

    private TcpIo tcpIo;

    private ConnectionCallback callback;

    private String connectionIdentifier;

    public DefaultTcpDoctor(TcpIo tcpIo, ConnectionCallback callback) {
        this.tcpIo = tcpIo;
        // The identifier is read once here; DefaultTcpIo fixes it as host:port when it is
        // constructed.
        this.connectionIdentifier = tcpIo.getIdentifier();
        this.callback = callback;
    }

    @Override
    public void connect() {
        tcpIo.setListener(this);
        tcpIo.connect();
    }

    @Override
    public void disconnect() {
        // Stopping before clearing the listener lets the DISCONNECTING and DISCONNECTED changes
        // still reach the callback.
        tcpIo.disconnect();
        tcpIo.clearListener();
    }

    @Override
    public void writeData(byte[] data) {
        tcpIo.writeData(data);
    }

    @Override
    public void onIoStateChanged(TcpIoState newState) {
        // Only three states are forwarded; IDLE, CONNECTING, DISCONNECTING and any others are
        // ignored.
        switch (newState) {
            case CONNECTED:
                callback.onConnected(connectionIdentifier);
                break;
            case CONNECTED_UNAVAILABLE:
                callback.onConnectedButUnavailable(connectionIdentifier);
                break;
            case DISCONNECTED:
                callback.onDisconnected(connectionIdentifier);
                break;
            default:
                break;
        }
    }

    @Override
    public void onIoError(MposError error) {
        callback.onError(error);
    }

    @Override
    public void onIoData(byte[] data) {
        callback.onIncomingData(data);
    }

}
