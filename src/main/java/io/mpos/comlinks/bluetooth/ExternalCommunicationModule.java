/*
 * Runs a Bluetooth accessory link behind the shared communication-module interface. connect checks
 * that the adapter is enabled, stores the listener and delegate, and starts a new
 * BluetoothConnection that reports back through the callback methods below. Those callbacks set
 * the connection state and resolve the one pending SuccessFailureListener, then clear it so it
 * fires at most once. mConnectInProgress blocks a second connect and tells onError whether the
 * link must be torn down. Incoming bytes reach the delegate through a bolts Task, off the thread
 * that delivered them.
 */
package io.mpos.comlinks.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;

import bolts.Task;

import io.mpos.accessories.AccessoryConnectionState;
import io.mpos.accessories.AccessoryConnectionType;
import io.mpos.accessories.parameters.AccessoryParameters;
import io.mpos.comlinks.bluetooth.callback.BluetoothConnectionCallback;
import io.mpos.comlinks.bluetooth.filter.BluetoothOptionsFilterFactory;
import io.mpos.errors.ErrorType;
import io.mpos.errors.MposError;
import io.mpos.shared.accessories.BluetoothAccessoryOptionsFilters;
import io.mpos.shared.communicationmodules.CommunicationDelegate;
import io.mpos.shared.communicationmodules.CommunicationModule;
import io.mpos.shared.communicationmodules.SuccessFailureListener;
import io.mpos.shared.concurrent.ConcurrentHelper;
import io.mpos.shared.errors.DefaultMposError;
import io.mpos.shared.helper.Log;

public class ExternalCommunicationModule extends CommunicationModule implements BluetoothConnectionCallback {

    private Context mContext;
    private BluetoothConnection mBluetoothConnection;
    /**
     * Set only by connect; cleared by disconnect, onConnected, onConnectedButUnavailable and
     * onError.
     */
    private boolean mConnectInProgress = false;
    /**
     * One slot shared by the pending connect and the pending disconnect, so whichever call came
     * last is the one that gets resolved.
     */
    private SuccessFailureListener mConnectListener = null;
    private BluetoothAccessoryOptionsFilters mOptionsFilters;

    public ExternalCommunicationModule(Context context, AccessoryParameters parameters) {
        super(parameters);
        mConnectionType = AccessoryConnectionType.EXTERNAL_ACCESSORY;
        mContext = context;
        mOptionsFilters = BluetoothOptionsFilterFactory.create(parameters);
        // Obtain the default Bluetooth adapter once on the main thread.
        new Handler(mContext.getMainLooper()).post(() -> BluetoothAdapter.getDefaultAdapter());
    }

    @Override
    public void connect(CommunicationDelegate delegate, SuccessFailureListener listener) {
        // The adapter check runs before the in-progress check, so with Bluetooth off the caller
        // gets an onFailure rather than an exception, even during a pending connect, and no field
        // changes.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            listener.onFailure(new DefaultMposError(ErrorType.ACCESSORY_ERROR,
                    "Bluetooth is deactivated on the phone. Please activate it."));
            return;
        }

        // A second connect throws instead of replacing the pending listener, which would otherwise
        // never be resolved.
        if (mConnectInProgress) {
            throw new IllegalStateException("Cannot connect while isConnectInProgress == true");
        }
        mConnectListener = listener;
        mDelegate = delegate;
        mConnectInProgress = true;

        // A new connection object is built for every connect, with this module as its callback, so
        // its events land in the methods below.
        mBluetoothConnection = new BluetoothConnection(mContext, this, mOptionsFilters);
        mBluetoothConnection.connect();
    }

    @Override
    public void disconnect(SuccessFailureListener listener) {
        // disconnect stores its listener in the connect slot so onDisconnected can report success
        // to it; clearing mConnectInProgress keeps a later onError from disconnecting a second
        // time.
        mConnectListener = listener;
        mConnectInProgress = false;
        // With no connection ever created there is nothing to close, so the state goes straight to
        // DISCONNECTED and the listener gets onSuccess(null).
        if (mBluetoothConnection == null) {
            onDisconnected(null);
            return;
        }
        mBluetoothConnection.disconnect();
    }

    @Override
    public void onConnected(String identifier) {
        // The listener hears of success before the state changes to CONNECTED.
        if (mConnectListener != null) {
            mConnectListener.onSuccess(identifier);
        }
        setConnectionState(AccessoryConnectionState.CONNECTED);
        mConnectInProgress = false;
        mConnectListener = null;
    }

    @Override
    public void onConnectedButUnavailable(String identifier) {
        // The pending listener is dropped without being called, so a connect that ends here never
        // gets a success or a failure.
        setConnectionState(AccessoryConnectionState.CONNECTED_BUT_UNAVAILABLE);
        mConnectInProgress = false;
        mConnectListener = null;
    }

    @Override
    public void onDisconnected(String identifier) {
        // Unlike onConnected, this sets the state before the listener is told.
        setConnectionState(AccessoryConnectionState.DISCONNECTED);
        if (mConnectListener != null) {
            mConnectListener.onSuccess(identifier);
        }
        mConnectListener = null;
    }

    @Override
    public void onError(MposError error) {
        Log.w("ExternalCommunicationModule", "onError() error=" + error);
        if (mConnectListener != null) {
            mConnectListener.onFailure(error);
        }
        // The connection is torn down only while a connect is pending; errors after a successful
        // connect only reach the listener, if one is set.
        if (mConnectInProgress) {
            Log.w("ExternalCommunicationModule", "shutting down thread due to error.");
            mBluetoothConnection.disconnect();
            mConnectInProgress = false;
        }
        mConnectListener = null;
    }

    @Override
    public void onIncomingData(final byte[] data) {
        Task.call(() -> deliverData(data));
    }

    private Void deliverData(byte[] data) {
        try {
            // Reading mDelegate once into a local means the null check and the call use the same
            // object even if the field changes in between.
            CommunicationDelegate delegate = mDelegate;
            if (delegate != null) {
                delegate.onIncomingData(data);
            }
        } catch (Exception e) {
            // Exceptions from the delegate are rethrown on the main thread so they are not lost
            // inside the Task.
            ConcurrentHelper.throwUncaughtExceptionOnMainThread(e);
        }
        return null;
    }

    @Override
    public void sendData(final byte[] data) {
        // A write failure is reported only if a connect or disconnect listener is still pending;
        // otherwise nothing reports it.
        try {
            mBluetoothConnection.write(data);
        } catch (final Exception e) {
            if (mConnectListener != null) {
                mConnectListener.onFailure(new DefaultMposError(
                        ErrorType.ACCESSORY_ERROR, e.getLocalizedMessage() ));
            }
        }
    }

}
