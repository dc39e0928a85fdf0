// Stand-in of the card-reader SDK's Terminal (the SDK and the reader are not to be had): a
// simulated terminal with one simulated Bluetooth reader (SIMULATED_SERIAL). Discovery finds that
// reader; connecting asks the app's token provider for a connection token; a payment intent is made
// for the amount and currency it is given; collecting reads the simulated card; confirming charges
// the amount that the intent holds. Results and events come on the main looper.
package com.stripe.stripeterminal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.stripeterminal.external.callable.Callback;
import com.stripe.stripeterminal.external.callable.Cancelable;
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback;
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider;
import com.stripe.stripeterminal.external.callable.DiscoveryListener;
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback;
import com.stripe.stripeterminal.external.callable.ReaderCallback;
import com.stripe.stripeterminal.external.callable.ReaderListener;
import com.stripe.stripeterminal.external.callable.SetupIntentCallback;
import com.stripe.stripeterminal.external.callable.TerminalListener;
import com.stripe.stripeterminal.external.models.CardPresentDetails;
import com.stripe.stripeterminal.external.models.Charge;
import com.stripe.stripeterminal.external.models.ChargesList;
import com.stripe.stripeterminal.external.models.CollectConfiguration;
import com.stripe.stripeterminal.external.models.ConnectionConfiguration;
import com.stripe.stripeterminal.external.models.ConnectionStatus;
import com.stripe.stripeterminal.external.models.ConnectionTokenException;
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration;
import com.stripe.stripeterminal.external.models.PaymentIntent;
import com.stripe.stripeterminal.external.models.PaymentIntentParameters;
import com.stripe.stripeterminal.external.models.PaymentIntentStatus;
import com.stripe.stripeterminal.external.models.PaymentMethod;
import com.stripe.stripeterminal.external.models.PaymentStatus;
import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.external.models.ReaderInputOptions;
import com.stripe.stripeterminal.external.models.SetupIntent;
import com.stripe.stripeterminal.external.models.SetupIntentConfiguration;
import com.stripe.stripeterminal.external.models.SetupIntentParameters;
import com.stripe.stripeterminal.external.models.SetupIntentStatus;
import com.stripe.stripeterminal.external.models.TerminalException;
import com.stripe.stripeterminal.external.models.TerminalException.TerminalErrorCode;
import com.stripe.stripeterminal.log.LogLevel;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.UUID;

public final class Terminal {
    /** Serial number of the simulated reader that discovery finds. */
    public static final String SIMULATED_SERIAL = "CHB20SIM0000001";

    private static Terminal instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ConnectionTokenProvider tokenProvider;
    private final TerminalListener terminalListener;
    private String connectionToken;
    private Reader connectedReader;
    private ReaderListener readerListener;
    private ConnectionStatus connectionStatus = ConnectionStatus.NOT_CONNECTED;
    private PaymentStatus paymentStatus = PaymentStatus.NOT_READY;
    private Operation discovery;

    private Terminal(ConnectionTokenProvider tokenProvider, TerminalListener terminalListener) {
        this.tokenProvider = tokenProvider;
        this.terminalListener = terminalListener;
    }

    public static synchronized void initTerminal(Context context, LogLevel logLevel,
                                                 ConnectionTokenProvider tokenProvider,
                                                 TerminalListener listener) throws TerminalException {
        if (context == null || tokenProvider == null || listener == null) {
            throw new TerminalException(TerminalErrorCode.INVALID_REQUIRED_PARAMETER,
                    "initTerminal needs a context, a token provider and a listener");
        }
        instance = new Terminal(tokenProvider, listener);
    }

    public static synchronized boolean isInitialized() {
        return instance != null;
    }

    public static synchronized Terminal getInstance() {
        if (instance == null) {
            throw new IllegalStateException("initTerminal must be called before getInstance");
        }
        return instance;
    }

    public Reader getConnectedReader() {
        return connectedReader;
    }

    public ConnectionStatus getConnectionStatus() {
        return connectionStatus;
    }

    public PaymentStatus getPaymentStatus() {
        return paymentStatus;
    }

    public void clearCachedCredentials() {
        connectionToken = null;
    }

    public Cancelable discoverReaders(DiscoveryConfiguration config, DiscoveryListener listener, Callback callback) {
        Operation op = new Operation(callback);
        if (discovery != null && !discovery.isCompleted()) {
            main.post(() -> op.fail(new TerminalException(TerminalErrorCode.READER_BUSY, "Discovery is already running")));
            return op;
        }
        discovery = op;
        // Every discovery reports this one simulated reader whatever isSimulated says, unlike the
        // SDK, which returns simulated readers only when isSimulated is true and otherwise scans
        // for real Bluetooth readers.
        main.post(() -> {
            if (!op.isCompleted() && listener != null) {
                listener.onUpdateDiscoveredReaders(Collections.singletonList(
                        new Reader(SIMULATED_SERIAL, "2.01.00.11-SIM", 0.85f, true, "Simulated reader")));
            }
        });
        int timeout = config instanceof DiscoveryConfiguration.BluetoothDiscoveryConfiguration
                ? ((DiscoveryConfiguration.BluetoothDiscoveryConfiguration) config).getTimeout() : 0;
        if (timeout > 0) {
            main.postDelayed(() -> op.fail(new TerminalException(TerminalErrorCode.BLUETOOTH_SCAN_TIMED_OUT,
                    "Bluetooth scan timed out")), timeout * 1000L);
        }
        return op;
    }

    public void connectBluetoothReader(Reader reader, ConnectionConfiguration.BluetoothConnectionConfiguration config,
                                       ReaderListener listener, ReaderCallback callback) {
        if (connectedReader != null) {
            main.post(() -> callback.onFailure(new TerminalException(TerminalErrorCode.ALREADY_CONNECTED_TO_READER,
                    "Already connected to a reader")));
            return;
        }
        if (reader == null || !SIMULATED_SERIAL.equalsIgnoreCase(reader.getSerialNumber())) {
            main.post(() -> callback.onFailure(new TerminalException(TerminalErrorCode.INVALID_REQUIRED_PARAMETER,
                    "No such reader")));
            return;
        }
        // The connection configuration is never read, so its location id has no effect here,
        // unlike the SDK, which registers the reader to that location while connecting.
        setConnectionStatus(ConnectionStatus.CONNECTING);
        ConnectionTokenCallback tokenCallback = new ConnectionTokenCallback() {
            @Override
            public void onSuccess(String token) {
                main.post(() -> {
                    if (token == null || token.isEmpty()) {
                        failConnect(callback, "The connection token provider gave an empty token");
                        return;
                    }
                    connectionToken = token;
                    connectedReader = reader;
                    readerListener = listener;
                    setConnectionStatus(ConnectionStatus.CONNECTED);
                    setPaymentStatus(PaymentStatus.READY);
                    callback.onSuccess(reader);
                    if (discovery != null) {
                        discovery.succeed();
                    }
                });
            }

            @Override
            public void onFailure(ConnectionTokenException e) {
                main.post(() -> failConnect(callback, e.getMessage()));
            }
        };
        if (connectionToken != null) {
            tokenCallback.onSuccess(connectionToken);
        } else {
            tokenProvider.fetchConnectionToken(tokenCallback);
        }
    }

    private void failConnect(ReaderCallback callback, String message) {
        setConnectionStatus(ConnectionStatus.NOT_CONNECTED);
        callback.onFailure(new TerminalException(TerminalErrorCode.CONNECTION_TOKEN_PROVIDER_ERROR,
                message == null ? "Connection token failure" : message));
    }

    public void disconnectReader(Callback callback) {
        main.post(() -> {
            if (connectedReader == null) {
                callback.onFailure(notConnected());
                return;
            }
            connectedReader = null;
            readerListener = null;
            setPaymentStatus(PaymentStatus.NOT_READY);
            setConnectionStatus(ConnectionStatus.NOT_CONNECTED);
            callback.onSuccess();
        });
    }

    public void createPaymentIntent(PaymentIntentParameters params, PaymentIntentCallback callback) {
        main.post(() -> {
            if (connectedReader == null) {
                callback.onFailure(notConnected());
            } else if (params.getAmount() <= 0 || params.getCurrency() == null || params.getCurrency().isEmpty()) {
                callback.onFailure(new TerminalException(TerminalErrorCode.INVALID_REQUIRED_PARAMETER,
                        "A payment needs a positive amount and a currency"));
            } else {
                // The intent is built on the device with a random pi_ id and no network call,
                // unlike the SDK, which creates it through the Stripe API; only the amount and
                // currency are checked.
                callback.onSuccess(new PaymentIntent(newId("pi"), params.getAmount(),
                        params.getCurrency().toLowerCase(Locale.ROOT), PaymentIntentStatus.REQUIRES_PAYMENT_METHOD,
                        now(), params.getMetadata(), params.getStatementDescriptor(), params.getOnBehalfOf(),
                        params.getTransferDataDestination(), null, 0, null, false));
            }
        });
    }

    public Cancelable collectPaymentMethod(PaymentIntent intent, PaymentIntentCallback callback,
                                           CollectConfiguration config) {
        Operation op = new Operation(null);
        main.post(() -> {
            if (connectedReader == null) {
                callback.onFailure(notConnected());
                op.succeed();
            } else if (intent.getStatus() != PaymentIntentStatus.REQUIRES_PAYMENT_METHOD) {
                callback.onFailure(new TerminalException(TerminalErrorCode.INVALID_REQUIRED_PARAMETER,
                        "The payment intent does not need a payment method", intent));
                op.succeed();
            } else {
                // The collect configuration, tipping included, is ignored here, and the same
                // simulated Visa card ending 4242 is read on the next turn of the main looper.
                readCard(op, () -> {
                    PaymentIntent read = new PaymentIntent(intent.getId(), intent.getAmount(), intent.getCurrency(),
                            PaymentIntentStatus.REQUIRES_CONFIRMATION, intent.getCreated(), intent.getMetadata(),
                            intent.getStatementDescriptor(), intent.getOnBehalfOf(),
                            intent.getTransferDataDestination(), cardPresent(), 0, null, false);
                    callback.onSuccess(read);
                }, e -> callback.onFailure(new TerminalException(e.getErrorCode(), e.getErrorMessage(), intent)));
            }
        });
        return op;
    }

    public void confirmPaymentIntent(PaymentIntent intent, PaymentIntentCallback callback) {
        main.post(() -> {
            if (connectedReader == null) {
                callback.onFailure(new TerminalException(TerminalErrorCode.NOT_CONNECTED_TO_READER,
                        "Not connected to a reader", intent));
            } else if (intent.getStatus() != PaymentIntentStatus.REQUIRES_CONFIRMATION || intent.getPaymentMethod() == null) {
                callback.onFailure(new TerminalException(TerminalErrorCode.INVALID_REQUIRED_PARAMETER,
                        "The payment intent is not ready to confirm", intent));
            } else {
                // No request is sent and the charge always succeeds, unlike the SDK, which sends
                // the payment to Stripe, where it can be declined; listeners see PROCESSING and
                // then READY from this one task.
                setPaymentStatus(PaymentStatus.PROCESSING);
                Charge charge = new Charge(newId("ch"), intent.getAmount(), intent.getCurrency(), "succeeded",
                        intent.getId(), intent.getPaymentMethod());
                PaymentIntent paid = new PaymentIntent(intent.getId(), intent.getAmount(), intent.getCurrency(),
                        PaymentIntentStatus.SUCCEEDED, intent.getCreated(), intent.getMetadata(),
                        intent.getStatementDescriptor(), intent.getOnBehalfOf(), intent.getTransferDataDestination(),
                        intent.getPaymentMethod(), intent.getAmount(),
                        new ChargesList(Collections.singletonList(charge), 1), false);
                setPaymentStatus(PaymentStatus.READY);
                callback.onSuccess(paid);
            }
        });
    }

    public void createSetupIntent(SetupIntentParameters params, SetupIntentCallback callback) {
        main.post(() -> {
            if (connectedReader == null) {
                callback.onFailure(notConnected());
            } else {
                // The setup intent parameters are ignored and usage is fixed to off_session,
                // unlike the SDK, which creates the setup intent through the Stripe API from those
                // parameters.
                callback.onSuccess(new SetupIntent(newId("seti"), SetupIntentStatus.REQUIRES_PAYMENT_METHOD, now(),
                        null, "off_session"));
            }
        });
    }

    public Cancelable collectSetupIntentPaymentMethod(SetupIntent intent, boolean customerConsentCollected,
                                                      SetupIntentConfiguration config, SetupIntentCallback callback) {
        Operation op = new Operation(null);
        main.post(() -> {
            if (connectedReader == null) {
                callback.onFailure(notConnected());
                op.succeed();
            } else if (!customerConsentCollected) {
                callback.onFailure(new TerminalException(TerminalErrorCode.INVALID_REQUIRED_PARAMETER,
                        "Customer consent is required to save a card"));
                op.succeed();
            } else {
                readCard(op, () -> callback.onSuccess(new SetupIntent(intent.getId(),
                        SetupIntentStatus.REQUIRES_CONFIRMATION, intent.getCreated(), cardPresent(), intent.getUsage())),
                        callback::onFailure);
            }
        });
        return op;
    }

    public void confirmSetupIntent(SetupIntent intent, SetupIntentCallback callback) {
        main.post(() -> {
            if (connectedReader == null) {
                callback.onFailure(notConnected());
            } else if (intent.getStatus() != SetupIntentStatus.REQUIRES_CONFIRMATION || intent.getPaymentMethod() == null) {
                callback.onFailure(new TerminalException(TerminalErrorCode.INVALID_REQUIRED_PARAMETER,
                        "The setup intent is not ready to confirm"));
            } else {
                // Once the checks pass, confirming never fails and the saved card method is made
                // locally with a random pm_ id, unlike the SDK, which confirms the setup intent
                // through the Stripe API.
                CardPresentDetails card = intent.getPaymentMethod().getCardPresentDetails();
                PaymentMethod saved = new PaymentMethod(newId("pm"), "card", card, null);
                callback.onSuccess(new SetupIntent(intent.getId(), SetupIntentStatus.SUCCEEDED, intent.getCreated(),
                        saved, intent.getUsage()));
            }
        });
    }

    /** The reader asks for the card, the simulated card is presented, and then onRead runs. */
    private void readCard(Operation op, Runnable onRead, java.util.function.Consumer<TerminalException> onCanceled) {
        op.onCancel = () -> {
            setPaymentStatus(PaymentStatus.READY);
            onCanceled.accept(new TerminalException(TerminalErrorCode.CANCELED, "Transaction was canceled"));
        };
        setPaymentStatus(PaymentStatus.WAITING_FOR_INPUT);
        if (readerListener != null) {
            readerListener.onRequestReaderInput(new ReaderInputOptions(Arrays.asList(
                    ReaderInputOptions.ReaderInputOption.INSERT_CARD, ReaderInputOptions.ReaderInputOption.SWIPE_CARD,
                    ReaderInputOptions.ReaderInputOption.TAP_CARD)));
        }
        main.post(() -> {
            if (op.isCompleted()) {
                return;
            }
            op.succeed();
            setPaymentStatus(PaymentStatus.READY);
            onRead.run();
        });
    }

    private PaymentMethod cardPresent() {
        return new PaymentMethod(newId("pm"), "card_present",
                new CardPresentDetails("visa", "4242", 12, 2030, "contact_emv"), null);
    }

    private void setConnectionStatus(ConnectionStatus status) {
        if (connectionStatus != status) {
            connectionStatus = status;
            terminalListener.onConnectionStatusChange(status);
        }
    }

    private void setPaymentStatus(PaymentStatus status) {
        if (paymentStatus != status) {
            paymentStatus = status;
            terminalListener.onPaymentStatusChange(status);
        }
    }

    private static TerminalException notConnected() {
        return new TerminalException(TerminalErrorCode.NOT_CONNECTED_TO_READER, "Not connected to a reader");
    }

    private static String newId(String prefix) {
        return prefix + "_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /** A running discovery or collection: it ends once, by success, failure or cancel. */
    private final class Operation implements Cancelable {
        private final Callback callback;
        private boolean completed;
        Runnable onCancel;

        Operation(Callback callback) {
            this.callback = callback;
        }

        @Override
        public boolean isCompleted() {
            return completed;
        }

        void succeed() {
            if (!completed) {
                completed = true;
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        }

        void fail(TerminalException e) {
            if (!completed) {
                completed = true;
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        }

        /** Takes effect at once, so a card read that is already queued is dropped; the callbacks follow. */
        @Override
        public void cancel(Callback cancelCallback) {
            if (completed) {
                main.post(() -> cancelCallback.onFailure(new TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                        "Nothing to cancel: the operation has ended")));
                return;
            }
            Runnable canceled = onCancel;
            completed = true;
            main.post(() -> {
                if (canceled != null) {
                    canceled.run();
                } else if (callback != null) {
                    callback.onFailure(new TerminalException(TerminalErrorCode.CANCELED, "Discovery was canceled"));
                }
                cancelCallback.onSuccess();
            });
        }
    }
}
