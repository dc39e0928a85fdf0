/*
 * Base class for card-reader accessories that sit on top of a CommunicationModule. Each incoming
 * chunk is appended to a shared receive buffer, and then the subclass's handleQueuedData is
 * called; the subclass takes the bytes out with getCurrentQueuedData. Outgoing bytes are logged
 * and passed to the module. The registered plugin listeners are told about connect attempts, sent
 * commands, received chunks and full disconnects. Connection state changes are reported to the
 * provider and posted on the event bus. Equality is tied to a random id created for each instance.
 */
package io.mpos.shared.accessories;

import io.mpos.accessories.Accessory;
import io.mpos.accessories.AccessoryBatteryState;
import io.mpos.accessories.AccessoryConnectionState;
import io.mpos.accessories.AccessoryConnectionType;
import io.mpos.accessories.AccessoryDetails;
import io.mpos.accessories.AccessoryFamily;
import io.mpos.accessories.AccessoryType;
import io.mpos.shared.accessories.AccessoryCommunicationPlugins.CommunicationListener;
import io.mpos.shared.communicationmodules.CommunicationDelegate;
import io.mpos.shared.communicationmodules.CommunicationModule;
import io.mpos.shared.communicationmodules.SuccessFailureListener;
import io.mpos.shared.events.AccessoryConnectionStateChangedEvent;
import io.mpos.shared.events.BusProvider;
import io.mpos.shared.helper.Helper;
import io.mpos.shared.helper.Log;
import io.mpos.shared.localization.LocalizationServer;
import io.mpos.shared.provider.AbstractProvider;
import io.mpos.specs.helper.ByteHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

/**
 * Base-class to ease the specialized implementation of various concrete accessories.
 */

public abstract class AbstractAccessory implements Accessory, CommunicationDelegate {
    public static final String TAG = "AbstractAccessory";

    /**
     * Info logs show at most this many leading bytes plus the total length; debug logs always show
     * the full payload.
     */
    static final int BYTES_TO_LOG = 24;

    public AccessoryType mAccessoryType = AccessoryType.UNKNOWN;
    protected AccessoryFamily mAccessoryFamily = AccessoryFamily.UNKNOWN;
    public AccessoryDetails mAccessoryDetails;
    protected Locale mLocale = LocalizationServer.FALLBACK_DEFAULT;

    /**
     * Stays at -1 until a subclass or caller calls setBatteryLevel.
     */
    public int mBatteryLevel = -1;

    public AccessoryBatteryState mAccessoryBatteryState = AccessoryBatteryState.UNKNOWN;
    /**
     * This random id is the only input to equals and hashCode, so two instances for the same
     * physical device never compare equal.
     */
    private final String mInternalUniqueId = Helper.createRandomUUID();

    @SuppressWarnings("ConstantConditions")
    public CommunicationModule mCommunicationModule = null;
    /**
     * Serves as both the byte store and the lock object; appends in onIncomingData and drains in
     * getCurrentQueuedData both synchronize on it.
     */
    private final ByteArrayOutputStream mReceiveBuffer;
    private AbstractProvider mProvider;

    public AbstractAccessory(CommunicationModule communicationModule) {
        mCommunicationModule = communicationModule;
        mReceiveBuffer = new ByteArrayOutputStream();
    }

    public AbstractAccessory(CommunicationModule communicationModule, Locale locale) {
        this(communicationModule);
        // Goes through setLocale so the locale passes through the LocalizationServer fallback
        // check, not stored raw.
        setLocale(locale);
    }

    /**
     * Establish a connection.
     *
     * @param callback to deliver the success of the operation
     */
    public final void connect(SuccessFailureListener callback) {
        // Listeners are told before startConnection runs, so they see the attempt even if the
        // connection then fails.
        for (CommunicationListener listener : AccessoryCommunicationPlugins.getListeners()) {
            listener.onConnect(this);
        }
        startConnection(callback);
    }

    @Override
    public void connectionStateChanged(AccessoryConnectionState connectionState) {
        // Every state other than CONNECTED, including intermediate ones, is reported to the
        // provider; setProvider must therefore have been called before any state change arrives.
        if (connectionState != AccessoryConnectionState.CONNECTED) {
            mProvider.internalReactToAccessoryDisconnect(this);
        }

        Log.i(TAG, "Accessory changed state to: " + connectionState);

        AccessoryConnectionStateChangedEvent accessoryConnectionStateChangedEvent = new AccessoryConnectionStateChangedEvent(this, connectionState);
        // The event is posted for every state, and it is posted before the DISCONNECTED branch
        // notifies plugin listeners.
        BusProvider.getInstance().post(accessoryConnectionStateChangedEvent);

        if (connectionState == AccessoryConnectionState.DISCONNECTED) {
            internal_notifyFullyDisconnected();
        }
    }

    /**
     * Disconnect from accessory.
     *
     * @param callback defered callback, denotes if error occurred or not
     */
    public final void disconnect(SuccessFailureListener callback) {
            // Plugin onDisconnected is not fired here; it fires later, when the module reports
            // DISCONNECTED through connectionStateChanged.
            endConnection(callback);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AbstractAccessory)) return false;

        AbstractAccessory that = (AbstractAccessory) o;

        // Equal when both ids are equal or both are null; the double negation collapses to that
        // rule.
        return !(mInternalUniqueId != null ? !mInternalUniqueId.equals(that.mInternalUniqueId) : that.mInternalUniqueId != null);
    }

    @Override
    public AccessoryDetails getAccessoryDetails() {
        return mAccessoryDetails;
    }

    @Override
    public int getBatteryLevel() {
        return mBatteryLevel;
    }

    @Override
    public AccessoryBatteryState getBatteryState() {
        return mAccessoryBatteryState;
    }

    @Override
    public AccessoryConnectionState getConnectionState() {
        // Read live from the module on every call, not cached in this object.
        return mCommunicationModule.getConnectionState();
    }

    @Override
    public AccessoryConnectionType getConnectionType() {
        return mCommunicationModule.getConnectionType();
    }

    protected byte[] getCurrentQueuedData() {
        // Copy and reset happen under the same lock, so a chunk arriving at the same time lands
        // wholly in this snapshot or wholly in the next. If nothing is queued, the result is an
        // empty array.
        synchronized (mReceiveBuffer) {
            byte[] data = mReceiveBuffer.toByteArray();
            mReceiveBuffer.reset();
            return data;
        }
    }

    @Override
    public AccessoryFamily getFamily() {
        return mAccessoryFamily;
    }

    @Override
    public Locale getLocale() {
        return mLocale;
    }

    public AbstractProvider getProvider() {
        return mProvider;
    }

    @Override
    public AccessoryType getType() {
        return mAccessoryType;
    }

    @Override
    public int hashCode() {
        return mInternalUniqueId != null ? mInternalUniqueId.hashCode() : 0;
    }

    @Override
    public void onIncomingData(byte[] data) {
        // Null or empty input returns early: no bytes are queued, no listeners are called and
        // handleQueuedData is not run.
        if (data == null || data.length == 0) {
            Log.i(TAG, "got 0 data");
            return;
        }
        Log.d(TAG, "<<<<<" + ByteHelper.toHexShortString(data));

        // Example: a 30-byte chunk logs its first 24 bytes followed by "... (30 bytes)". A chunk
        // of exactly 24 bytes also takes the truncated form, with "(24 bytes)".
        Log.i(TAG, data.length >= BYTES_TO_LOG
                ? "<<<<<" + ByteHelper.toHexShortString(Arrays.copyOf(data, BYTES_TO_LOG)) + "... (" + data.length + " bytes)"
                : "<<<<<" + ByteHelper.toHexShortString(data));


        try {
            synchronized (mReceiveBuffer) {
                // The buffer is cleared only by getCurrentQueuedData, so bytes from earlier chunks
                // that the subclass has not drained are still there when this chunk is added.
                mReceiveBuffer.write(data);
            }
        } catch (IOException e) {
            Log.e(TAG, "exception queueing incoming data");
        }
        for (CommunicationListener listener : AccessoryCommunicationPlugins.getListeners()) {
            // Listeners receive only this raw chunk, not the accumulated buffer, and they are
            // called before the subclass handles the data.
            listener.onResponseReceived(this, data);
        }
        handleQueuedData();
    }

    public void sendData(byte[] data) {
        logOutgoingData(data);
        // Plugin listeners are notified only after the module's sendData call returns.
        mCommunicationModule.sendData(data);
        for (CommunicationListener listener : AccessoryCommunicationPlugins.getListeners()) {
            listener.onCommandSent(this, data);
        }
    }

    public void sendData(byte[] data, boolean flush) {
        logOutgoingData(data);
        // Same as sendData(byte[]), but the flush flag is passed through to the module.
        mCommunicationModule.sendData(data, flush);
        for (CommunicationListener listener : AccessoryCommunicationPlugins.getListeners()) {
            listener.onCommandSent(this, data);
        }
    }

    public void setAccessoryBatteryState(AccessoryBatteryState batteryState) {
        mAccessoryBatteryState = batteryState;
    }

    public void setBatteryLevel(int batteryLevel) {
        mBatteryLevel = batteryLevel;
    }

    @Override
    public void setLocale(Locale locale) {
        // The given locale is not stored directly; LocalizationServer decides the effective value,
        // falling back by language.
        mLocale = LocalizationServer.checkAndAssignLocaleWithFallbackToLanguage(locale);
    }

    public void setProvider(AbstractProvider provider) {
        mProvider = provider;
    }

    @Override
    public String toString() {
        return "AbstractAccessory{" +
                ", mAccessoryType=" + mAccessoryType +
                ", mAccessoryFamily=" + mAccessoryFamily +
                ", mAccessoryDetails=" + getAccessoryDetails() +
                ", mLocale=" + mLocale +
                ", mBatteryLevel=" + mBatteryLevel +
                ", mAccessoryBatteryState=" + mAccessoryBatteryState +
                ", mInternalUniqueId='" + mInternalUniqueId + '\'' +
                '}';
    }

    protected abstract void endConnection(SuccessFailureListener callback);

    /**
     * Called on the receiving thread after each non-empty chunk is appended; implementations take
     * the bytes with getCurrentQueuedData.
     */
    protected abstract void handleQueuedData();

    /**
     * Reached from connectionStateChanged only for DISCONNECTED, after the state event has been
     * posted.
     */
    protected void internal_notifyFullyDisconnected() {
        for (CommunicationListener listener : AccessoryCommunicationPlugins.getListeners()) {
            listener.onDisconnected(this);
        }
    }

    protected abstract void startConnection(SuccessFailureListener callback);

    /**
     * Uses the same two-level format as incoming data, with ">>>>>" marking the send direction.
     */
    private void logOutgoingData(byte[] data) {
        Log.d(TAG, ">>>>>" + ByteHelper.toHexShortString(data));

        Log.i(TAG, data.length >= BYTES_TO_LOG
                ? ">>>>>" + ByteHelper.toHexShortString(Arrays.copyOf(data, BYTES_TO_LOG)) + "... (" + data.length + " bytes)"
                : ">>>>>" + ByteHelper.toHexShortString(data));
    }
}
