/*
 * Manages one TCP link to host:port with two worker threads. A TcpConnectThread opens the socket,
 * and a TcpConnectedThread then reads and writes on it. Those threads call back into the listener
 * methods here, which swap threads, move the state and push each change to the current
 * TcpIoListener. When the link drops, onConnectionLost starts a new connect thread with
 * connectionLost set and reports CONNECTED_UNAVAILABLE. The listener defaults to a no-op, so
 * events before setListener or after clearListener are dropped.
 */
package io.mpos.comlinks.tcp.io;

import io.mpos.comlinks.tcp.io.socket.SocketConnectListener;
import io.mpos.comlinks.tcp.io.socket.SocketEventListener;
import io.mpos.comlinks.tcp.io.socket.TcpConnectThread;
import io.mpos.comlinks.tcp.io.socket.TcpConnectedThread;
import io.mpos.comlinks.tcp.io.state.TcpIoState;
import io.mpos.errors.MposError;
import io.mpos.shared.helper.Log;

import java.net.Socket;

public class DefaultTcpIo implements TcpIo, SocketEventListener,
        SocketConnectListener {

    private String identifier;

    private TcpIoState state;

    private TcpConnectThread connectThread;

    private TcpConnectedThread connectedThread;

    /**
     * Becomes true at the first connection loss and is passed to every later TcpConnectThread,
     * including ones started by a fresh connect.
     */
    private boolean connectionLost;

    private String host;

    private int port;

    /**
     * One static no-op instance is shared by all DefaultTcpIo objects, so listener is never null.
     */
    private static TcpIoListener NO_OP_LISTENER = new TcpIoListener() {
        @Override
        public void onIoStateChanged(TcpIoState newState) {
        }

        @Override
        public void onIoError(MposError error) {
        }

        @Override
        public void onIoData(byte[] data) {
        }
    };

    private TcpIoListener listener;

    public DefaultTcpIo(String host, int port) {
        this.host = host;
        this.port = port;
        identifier = host + ":" + port;
        state = TcpIoState.IDLE;
        connectionLost = false;
        listener = NO_OP_LISTENER;
    }

    @Override
    public void connect() {
        // The thread starts before the state becomes CONNECTING, so startConnectThread still sees
        // the previous state when it decides whether to cancel.
        startConnectThread();
        setState(TcpIoState.CONNECTING);
    }

    public void startConnectThread() {
        // An old connect thread is cancelled here only in CONNECTING or CONNECTED_UNAVAILABLE, so
        // callers in other states must cancel it themselves.
        if (state == TcpIoState.CONNECTING || state == TcpIoState.CONNECTED_UNAVAILABLE) {
            if (connectThread != null) {
                connectThread.cancel();
                connectThread = null;
            }
        }
        // Any running connected thread is always cancelled, whatever the state, before a new
        // connect attempt begins.
        if (connectedThread != null) {
            connectedThread.cancel();
            connectedThread = null;
        }

        connectThread = new TcpConnectThread(host, port, connectionLost, this);
        connectThread.start();
    }

    @Override
    public void disconnect() {
        // Listeners see DISCONNECTING, then both threads are cancelled, then DISCONNECTED.
        setState(TcpIoState.DISCONNECTING);
        if (connectedThread != null) {
            connectedThread.cancel();
            connectedThread = null;
        }
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
        setState(TcpIoState.DISCONNECTED);
    }

    @Override
    public void clearListener() {
        listener = NO_OP_LISTENER;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public synchronized void onConnectionLost() {
        Log.i("DefaultTcpIo", "lost connection to device=" + identifier);
        if (connectedThread != null) {
            connectedThread.cancel();
            connectedThread = null;
        }
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
        // The flag is set before startConnectThread so the new thread receives true; both threads
        // are already null, so the cancel steps inside it do nothing.
        connectionLost = true;
        startConnectThread();
        setState(TcpIoState.CONNECTED_UNAVAILABLE);
    }

    @Override
    public void setListener(TcpIoListener listener) {
        this.listener = listener;
    }

    @Override
    public void reportError(MposError error) {
        listener.onIoError(error);
    }

    private void setState(TcpIoState newState) {
        this.state = newState;
        this.listener.onIoStateChanged(this.state);
    }

    @Override
    public void onError(MposError error) {
        this.listener.onIoError(error);
    }

    @Override
    public void onDataReceived(byte[] buffer) {
        this.listener.onIoData(buffer);
    }

    @Override
    public void onConnected(Socket socket) {
        // Clearing connectThread first means the thread that just delivered the socket is not
        // cancelled by onSocketConnected.
        this.connectThread = null;
        onSocketConnected(socket);
    }

    private synchronized void onSocketConnected(Socket socket) {
        Log.i("DefaultTcpIo", "connected()");

        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
        if (connectedThread != null) {
            connectedThread.cancel();
            connectedThread = null;
        }

        connectedThread = new TcpConnectedThread(socket, this);
        connectedThread.start();
        setState(TcpIoState.CONNECTED);
    }

    @Override
    public void writeData(byte[] data) {
        synchronized (this) {
            // Writes in any state other than CONNECTED, including CONNECTED_UNAVAILABLE, are
            // dropped without an error.
            if (this.state != TcpIoState.CONNECTED) {
                return;
            }
            this.connectedThread.write(data);
        }
    }

}
