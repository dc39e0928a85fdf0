/*
 * Bridges a Flutter method channel to the Stripe Terminal SDK: it discovers and connects card
 * readers, creates, collects and confirms payment intents, and saves cards through setup intents.
 * Dart calls arrive in onMethodCall, which usually answers at once with true and starts the work.
 * Outcomes come back later as separate channel events, each posted to the main looper. The fields
 * carry state between calls: the last reader config, the discovered readers, the current payment
 * intent and the cancelables for an active collection. abortTransaction uses those cancelables to
 * stop the operation that is running.
 */
package app.terminal;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.stripe.stripeterminal.Terminal;
import com.stripe.stripeterminal.external.callable.Callback;
import com.stripe.stripeterminal.external.callable.Cancelable;
import com.stripe.stripeterminal.external.callable.SetupIntentCallback;
import com.stripe.stripeterminal.external.models.CollectConfiguration;
import com.stripe.stripeterminal.external.models.PaymentIntent;
import com.stripe.stripeterminal.external.models.PaymentIntentParameters;
import com.stripe.stripeterminal.external.models.PaymentIntentStatus;
import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.external.models.ReaderDisplayMessage;
import com.stripe.stripeterminal.external.models.ReaderInputOptions;
import com.stripe.stripeterminal.external.models.SetupIntent;
import com.stripe.stripeterminal.external.models.SetupIntentConfiguration;
import com.stripe.stripeterminal.external.models.SetupIntentParameters;
import com.stripe.stripeterminal.external.models.TerminalException;
import com.stripe.stripeterminal.external.models.TippingConfiguration;

import java.math.BigDecimal;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

/**
 * Every outgoing event is posted to the main looper because Flutter channel calls must run on the
 * platform thread, and SDK callbacks may arrive on other threads. Posts share one queue, so events
 * reach Dart in the order they were posted.
 */
public class StripeTerminalPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Built by the "connectToReader" call and kept afterwards, so a later call without arguments
     * reuses the last reader config.
     */
    ReaderKey connectConfig;
    MethodChannel channel;
    private ReaderAction paymentSource = ReaderAction.chargeSource;
    /**
     * Holds the running collectPaymentMethod operation so abortTransaction can cancel it. It is
     * cleared when processPayment starts, because once processing begins there is no collection
     * left to cancel.
     */
    Cancelable collectCancelable;
    /**
     * Holds the running setup-intent card collection for readCardSource. The nested callbacks
     * clear it when collection fails or confirmation finishes, so abortTransaction only tries to
     * cancel live work.
     */
    Cancelable setupCancelable;
    /**
     * Remembers the intent between takePayment calls. While it is set, takePayment resumes this
     * intent instead of creating a new one. processPayment clears it after reporting the result.
     */
    PaymentIntent paymentIntent;
    /**
     * Cleared at the start of each discovery and searched by serial number in
     * "connectToReaderWithoutDiscovery". While it is null, that lookup finds nothing.
     */
    List<? extends Reader> readers;

    /**
     * Reports the final payment result to Dart. The "processingPayment" status event is posted
     * first. The result is then sent under the "metaDeta" key, which holds either the intent as
     * JSON or a fixed failure JSON.
     */
    void processPayment(PaymentIntent intent) {
        sendPaymentViewStatus(ReaderState.processingPayment);
        StripeTerminalPlugin plugin = this;
        // Clearing this stops abortTransaction from cancelling a collection that has already
        // finished.
        collectCancelable = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String detail;
                // This tests the field, not the argument. The field is read when the runnable
                // runs, so an intent cleared in the meantime is reported as a failure.
                if (paymentIntent == null) {
                    detail = plugin.getFailurePaymentJson();
                } else {
                    detail = GsonInstrumentation.toJson(new Gson(), intent).replace("u0", "\\u0");
                }
                Hashtable<String, Object> params = new Hashtable<>();
                params.put("metaDeta", detail);
                channel.invokeMethod("processPayment", params);
                // Clearing the intent means the next takePayment call builds a fresh payment
                // intent.
                paymentIntent = null;

            }
        });

    }

    /**
     * Builds a minimal charge list with one failed entry, in the same shape Dart reads from a real
     * intent's JSON, so one parser handles both.
     */
    String getFailurePaymentJson() {
        return "{\"charges\":{\"data\":[{\"status\":\"failure\"}],\"total_count\":1}}";
    }

    /**
     * Maps each listed state to a wire string that is spelled the same as the constant. That
     * string becomes the "paymentStatus" value of onPaymentViewStatus.
     */
    String paymentStatusName(ReaderState v) {
        switch (v) {
            case connectingToDevice:
                return "connectingToDevice";
            case disconnected:
                return "disconnected";
            case multipleReaders:
                return "multipleReaders";
            case configFailure:
                return "configFailure";
            case initializingPayment:
                return "initializingPayment";
            case initializePaymentFailed:
                return "initializePaymentFailed";
            case presentCard:
                return "presentCard";
            case processingPayment:
                return "processingPayment";
            case processPaymentFailed:
                return "processPaymentFailed";
            case paymentSucces:
                return "paymentSucces";
            case paymentFailed:
                return "paymentFailed";
            case initializingSaveCard:
                return "initializingSaveCard";
            case initializeSaveCardFailure:
                return "initializeSaveCardFailure";
            case processSaveCard:
                return "processSaveCard";
            case saveCardSuccess:
                return "saveCardSuccess";
            case saveCardFailure:
                return "saveCardFailure";
            // Any state not listed above is sent as an empty string.
            default:
                return "";
        }


    }

    /**
     * The wire strings don't always match the constant names: multipleReader becomes
     * "multipleReaders" and otherMessage becomes "other". Dart must match these exact strings.
     */
    String failureReasonName(PaymentStep v) {
        switch (v) {
            case timeOut:
                return "timeOut";
            case multipleReader:
                return "multipleReaders";
            case otherMessage:
                return "other";
            default:
                return "";
        }
    }

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // The channel name here must match the one used on the Dart side, or no calls get through.
        channel = new MethodChannel(binding.getBinaryMessenger(), "zenotistripeterminal");
        // The application context is handed to TerminalManager before the handler is registered,
        // so it is in place before the first Dart call arrives.
        TerminalManager.getInstance().setContext(binding.getApplicationContext());
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // Only the handler is removed. The channel field is kept, so any event still queued on the
        // main looper is posted through the old channel.
        channel.setMethodCallHandler(null);
    }

    /**
     * Only acts while a discovery is running. The cancel outcome goes to ConnectCallback, not to
     * the Dart result, which has already been answered.
     */
    void cancelDiscovery() {
        if (TerminalManager.getInstance().discoveryCancelable != null) {
            TerminalManager.getInstance().discoveryCancelable.cancel(new ConnectCallback(this));
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        io.flutter.Log.d("*******Stripe", call.method);
        // Most branches reply success(true) at once, without waiting for the outcome. The real
        // result arrives later as a channel event. getConnectedReader, getVersion and
        // disconnectReader instead answer through the result object.
        switch (call.method) {
            case "connectToReaderWithoutDiscovery":
                if (call.arguments != null) {
                    String sNo = (String) call.argument("serialNumber");
                    String locationId = (String) call.argument("locationId");
                    Reader reader = null;
                    // Uses only readers from an earlier discovery. If nothing has been discovered
                    // yet, no reader is found.
                    if (readers != null) {
                        for (Reader r : readers) {
                            // Serial numbers are compared case-insensitively, so "ABC123" matches
                            // "abc123". The first match wins.
                            if (r.getSerialNumber().toLowerCase().equals(sNo.toLowerCase())) {
                                reader = r;
                                break;
                            }
                        }
                    }
                    // When no reader matches, nothing is attempted and no failure event is sent.
                    // Dart still receives true.
                    if ((reader) != null) {
                        connectReader(reader, locationId);
                    }
                }
                result.success(true);
                break;
            case "disconnectReader":
                TerminalManager.getInstance().disconnectReader(result);
                break;
            case "discoverAvaliableReaders":
                discoverReaders();
                result.success(true);
                break;
            case "getConnectedReader":
                sendConnectedReader(result);
                break;
            case "connectToReader": {
                // Without arguments, locationId stays empty and any earlier connectConfig is
                // reused.
                String locationId = "";
                if (call.arguments != null) {
                    String psKey = (String) call.argument("processorId");
                    String sNo = (String) call.argument("serialNumber");
                    String rKey = (String) call.argument("cardReaderPk");
                    locationId = (String) call.argument("locationId");
                    // cardReaderPk must be a decimal long. Long.parseLong throws otherwise, for
                    // example on "12a".
                    connectConfig = new ReaderKey(Long.parseLong(rKey), psKey, sNo);
                }
                connectToReader(locationId);
                result.success(true);
            }
            break;
            case "cancelDiscoverReaders":
                cancelDiscovery();
                result.success(true);
                break;
            case "abortTransactionAndClose":
                abortTransaction();
                result.success(true);
                break;
            case "setInitialValues":
                // initTerminal runs before setCredentials on each call.
                if (call.arguments != null) {
                    String baseURL = (String) call.argument("baseUrl");
                    String authorization = (String) call.argument("authorization");
                    String centerID = (String) call.argument("centerId");
                    String processorId = (String) call.argument("processorId");
                    TerminalManager.getInstance().initTerminal();
                    TerminalManager.getInstance().setCredentials(baseURL, centerID, authorization, processorId);
                }
                result.success(true);
                break;
            case "readCardSource":
                readCardSource();
                result.success(true);
                break;
            case "takePaymentFromReader":
                if (call.arguments != null) {
                    HashMap<String, Object> paymentResponseDictionary = (HashMap<String, Object>) call.argument("paymentResponse");
                    String amount = (String) call.argument("amount");
                    String tip = (String) call.argument("tip");
                    // amount and tip must be decimal strings such as "12.50", because new
                    // BigDecimal rejects anything else.
                    takePayment(new TokenResponse(paymentResponseDictionary), new BigDecimal(amount), new BigDecimal(tip));
                }
                result.success(true);
                break;
            case "getVersion":
                sendVersion(result);
                break;
            case "resetStripeSDK":
                // Answers true as soon as the disconnect call returns. It does not wait for the
                // disconnect to finish.
                TerminalManager.getInstance().disconnect();
                result.success(true);
                break;
            default:
                result.notImplemented();
        }
    }

    /**
     * Stores the intent first, so takePayment and processPayment see it while confirmation is
     * pending. The SDK call runs on the main looper, and its outcome goes to
     * ProcessPaymentCallback.
     */
    void confirmPayment(PaymentIntent intent) {
        paymentIntent = intent;
        StripeTerminalPlugin plugin = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TerminalManager.getInstance().terminal.confirmPaymentIntent(intent, new ProcessPaymentCallback(plugin));
                Log.d("createPaymentIntent", "sent");
            }
        });
    }

    /**
     * The intent is cached before the post, and the runnable reads the field when it runs. The
     * returned Cancelable is kept so abortTransaction can stop the card presentation.
     */
    void startCollectPayment(PaymentIntent intent) {
        paymentIntent = intent;
        StripeTerminalPlugin plugin = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A tipping configuration built with no settings is attached to the collect
                // configuration.
                TippingConfiguration.Builder tipBuilder = new TippingConfiguration.Builder();
                CollectConfiguration.Builder builder = new CollectConfiguration.Builder();
                builder.setTippingConfiguration(tipBuilder.build());
                collectCancelable = TerminalManager.getInstance().terminal.collectPaymentMethod(paymentIntent, new PaymentIntentListener(plugin), builder.build());
                Log.d("createPaymentIntent", "sent");
            }
        });
    }

    /**
     * Connects by serial number using connectConfig. The listener is set whenever a config exists,
     * even if the reader name is missing and the connect step is skipped.
     */
    void connectToReader(String locationId) {
        if (connectConfig == null) {
            return;
        }
        TerminalManager.getInstance().setListener(connectConfig);

        if (connectConfig.readerName == null) {
            return;
        } else {
            TerminalManager.getInstance().setEventListener(new TerminalListener2(this));
            // The event listener is installed before connecting, so events raised during the
            // connection attempt already reach this plugin.
            TerminalManager.getInstance().connectBySerialNumber(connectConfig.readerName, locationId, new ReaderSinkAdapter(this));

        }

    }

    /**
     * Passes a null third argument, so no callback is supplied for this connection.
     */
    void connectReader(Reader reader, String locationId) {
        TerminalManager.getInstance().connectBluetoothReader2(reader, locationId, null);
    }

    /**
     * The list is cleared before the new discovery starts, so lookups never use readers from an
     * older scan. A fresh event listener is installed as well.
     */
    void discoverReaders() {
        readers = null;
        TerminalManager.getInstance().setEventListener(new TerminalListener2(this));
        TerminalManager.getInstance().discoverReaders(new ReaderSinkAdapter(this));
        return;
    }

    void sendDisplayMessage(ReaderDisplayMessage value) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Hashtable<String, Object> params = new Hashtable<>();
                // The same toString() value is sent as both type and message.
                params.put("type", value.toString());
                params.put("message", value.toString());
                channel.invokeMethod("cardReaderPromtStatus", params);

            }
        });
    }

    void sendPresentationType(ReaderInputOptions value) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Hashtable<String, Object> params = new Hashtable<>();
                params.put("type", value.toString());
                params.put("message", value.toString());
                channel.invokeMethod("cardPresentationType", params);

            }
        });
    }

    /**
     * Reports the result of a connection attempt. Reader fields are added only when a reader is
     * present.
     */
    void sendDeviceConnect(boolean status, Reader reader, String error) {
        StripeTerminalPlugin plugin = this;

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Hashtable<String, Object> params = new Hashtable<>();
                // Connected is true only when the status flag is set and a reader is present, so a
                // success without a reader is reported as not connected.
                boolean connected = status && reader != null;

                params.put("status", connected);
                if (reader != null) {
                    params.put("batteryLevel", reader.getBatteryLevel());
                    params.put("simulated", reader.isSimulated());
                    params.put("serialNumber", reader.getSerialNumber());
                    params.put("deviceSoftwareVersion", reader.getSoftwareVersion());
                }
                // Optional keys are skipped when null, because Hashtable.put throws on a null
                // value.
                if (error != null) {
                    params.put("error", error);
                }
                plugin.channel.invokeMethod("onDeviceConnect", params);
            }
        });
    }

    /**
     * Converts the state with paymentStatusName on the main looper. Unlisted states arrive in Dart
     * as an empty string.
     */
    void sendPaymentViewStatus(ReaderState state) {
        StripeTerminalPlugin plugin = this;

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Hashtable<String, Object> usageDetails = new Hashtable<>();
                usageDetails.put("paymentStatus", plugin.paymentStatusName(state));
                channel.invokeMethod("onPaymentViewStatus", usageDetails);
            }
        });
    }

    void sendFailureReasonUpdate(PaymentError error) {

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Drops the event when the channel is not yet created or there is no error. The
                // error's errorDetail must be non-null for the code and description lookups.
                if (channel != null && error != null) {
                    Dictionary<String, Object> usageDetails = new Hashtable<>();
                    usageDetails.put("reason", error.getMessage());
                    usageDetails.put("errorStatusCode", error.errorDetail.getCode());
                    usageDetails.put("errorMessage", error.errorDetail.getDescription());
                    channel.invokeMethod("failureReasonUpdated", usageDetails);
                }

            }
        });


    }

    /**
     * The failure kind is always sent. Old reader, new reader and message are added only when
     * non-null, because Hashtable rejects null values.
     */
    void sendConnectFailure(PaymentStep failure, String oldName, String newName, String message) {
        StripeTerminalPlugin plugin = this;

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Hashtable<String, Object> usageDetails = new Hashtable<>();
                usageDetails.put("failure", plugin.failureReasonName(failure));

                if (oldName != null) {
                    usageDetails.put("oldReader", oldName);
                }
                if (newName != null) {
                    usageDetails.put("newReader", newName);
                }
                if (message != null) {
                    usageDetails.put("message", message);
                }
                channel.invokeMethod("connectFailure", usageDetails);
                return;
            }
        });


    }

    /**
     * The close flag is sent as "success". The error entry holds a code and a localized
     * description and is present only when detail is non-null.
     */
    void sendError(boolean close, ErrorDetail detail) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Hashtable<String, Object> usageDetails = new Hashtable<>();
                usageDetails.put("success", close);
                if (detail != null) {
                    Hashtable<String, Object> error = new Hashtable<>();
                    error.put("code", detail.getCode());
                    error.put("localizedDescription", detail.getDescription());
                    usageDetails.put("error", error);
                }
                channel.invokeMethod("error", usageDetails);
            }
        });

    }

    void onCancelStatus(boolean value) {
    }

    void sendDiscoveryFailure(String errorMessage) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Hashtable<String, Object> usageDetails = new Hashtable<>();
                usageDetails.put("message", errorMessage);
                channel.invokeMethod("discoveryFailure", usageDetails);
            }
        });
    }

    /**
     * Answers the pending Dart result from the main looper. It sends "readerConnected" with
     * battery, simulated flag, serial and software version, or "noReaderConnected" when Terminal
     * reports no reader.
     */
    void sendConnectedReader(MethodChannel.Result result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Hashtable<String, Object> paymentResponse = new Hashtable<>();
                if (Terminal.getInstance().getConnectedReader() != null) {
                    Reader thisReader = Terminal.getInstance().getConnectedReader();
                    if (thisReader != null) {
                        Hashtable<String, Object> readerDict = new Hashtable<>();
                        readerDict.put("batteryLevel", thisReader.getBatteryLevel());
                        readerDict.put("simulated", thisReader.isSimulated());
                        readerDict.put("serialNumber", thisReader.getSerialNumber());
                        readerDict.put("deviceSoftwareVersion", thisReader.getSoftwareVersion());
                        paymentResponse.put("reader", readerDict);
                        paymentResponse.put("status", "readerConnected");
                    } else {
                        paymentResponse.put("status", "noReaderConnected");
                    }
                } else {
                    paymentResponse.put("status", "noReaderConnected");
                }
                result.success(paymentResponse);
            }
        });
    }

    /**
     * Replies with a fixed version string. The reply is posted to the main looper like the other
     * results.
     */
    void sendVersion(MethodChannel.Result result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                result.success("2.5.0");
            }
        });
    }

    /**
     * Cancels only one operation, checked in priority order: payment collection, then card-save
     * collection, then discovery. When none is running, it still reports an aborted error, so Dart
     * always gets an event. All reports use code 1000 and success false.
     */
    void abortTransaction() {
        if (collectCancelable != null) {
            StripeTerminalPlugin plugin = this;

            // A successful cancel of collection sends nothing from here. Only a failed cancel is
            // reported.
            collectCancelable.cancel(new Callback() {
                @Override
                public void onFailure(TerminalException e) {
                    plugin.sendError(false, new ErrorDetail(e.getErrorMessage(), 1000));
                }

                @Override
                public void onSuccess() {

                }
            });

        } else if (setupCancelable != null) {
            // The outcome of cancelling a card-save collection goes to FailureCallback.
            setupCancelable.cancel(new FailureCallback(this));


        } else if (TerminalManager.getInstance().discoveryCancelable != null) {
            StripeTerminalPlugin plugin = this;
            // Unlike collection, a successful discovery cancel is reported as an aborted
            // transaction.
            TerminalManager.getInstance().discoveryCancelable.cancel(new Callback() {
                @Override
                public void onSuccess() {
                    plugin.sendError(false, new ErrorDetail("Transaction was aborted and no payment was collected.", 1000));
                }

                @Override
                public void onFailure(TerminalException e) {
                    plugin.sendError(false, new ErrorDetail(e.getErrorMessage(), 1000));
                }
            });

        } else {
            sendError(false, new ErrorDetail("Transaction was aborted and no payment was collected.", 1000));

        }

    }

    /**
     * Resumes the cached intent if one exists. Otherwise it builds and creates a new intent from
     * the token details. Amount and tip are not read when an intent is already cached.
     */
    void takePayment(TokenResponse paymentMethodResponse, BigDecimal amount, BigDecimal tip) {
        if (paymentIntent != null) {
            // Only these two statuses move the flow forward. A cached intent in any other status
            // makes the call do nothing.
            if (paymentIntent.getStatus() == PaymentIntentStatus.REQUIRES_PAYMENT_METHOD) {
                startCollectPayment(paymentIntent);
            } else if (paymentIntent.getStatus() == PaymentIntentStatus.REQUIRES_CONFIRMATION) {
                confirmPayment(paymentIntent);
            }
        } else {
            HashMap<String, Object> params = paymentMethodResponse.getTokenDetails();
            // Both keys must be present, or the call returns without any event.
            if (params.containsKey("CurrencyCode") && params.containsKey("StatementDescriptor")) {
                // Converts the amount to minor units and drops any fraction: 12.345 becomes
                // 1234.5, which intValue truncates to 1234. Values beyond the int range wrap, as
                // intValue does.
                int price = amount.multiply(new BigDecimal(100)).intValue();
                String currency = (String) params.get("CurrencyCode");
                // Fixed entries are added to the token's metadata map. "ReaderSNo" falls back to
                // "n/a" when no reader is connected.
                HashMap<String, String> metaData = paymentMethodResponse.getMetaData();
                metaData.put("Screen", "POS_V2_Android");
                metaData.put("Channel", "card_present_emv");
                if (TerminalManager.getInstance().terminal.getConnectedReader() != null) {
                    metaData.put("ReaderSNo", TerminalManager.getInstance().terminal.getConnectedReader().getSerialNumber());
                } else {
                    metaData.put("ReaderSNo", "n/a");
                }

                String statementDescriptor = (String) params.get("StatementDescriptor");
                String destination = (String) params.get("Destination");

                // A null currency, descriptor or destination stops the flow silently. Destination
                // has only this null check, not a key check.
                if (currency == null || statementDescriptor == null || destination == null) {
                    return;
                }
                // The destination is used both as the transfer destination and as on-behalf-of.
                PaymentIntentParameters intentParams = new PaymentIntentParameters.Builder()
                        .setCurrency(currency)
                        .setAmount(price)
                        .setTransferDataDestination(destination)
                        .setStatementDescriptor(statementDescriptor)
                        .setMetadata(metaData)
                        .setOnBehalfOf(destination)
                        .build();

                StripeTerminalPlugin plugin = this;

                // The intent is created on the main looper. PaymentCallback receives the created
                // intent or the failure.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        TerminalManager.getInstance().terminal.createPaymentIntent(intentParams, new PaymentCallback(plugin));
                        Log.d("createPaymentIntent", "sent");
                    }
                });

            }
        }

    }

    /**
     * Saves a card in three chained SDK steps: create a setup intent, collect a card on it, then
     * confirm it. Each step starts inside the success callback of the one before. A failure at any
     * step posts "readCardSourceFailed" with the SDK error message.
     */
    void readCardSource() {

        SetupIntentParameters params = new SetupIntentParameters.Builder()
                .build();


        // Unlike other SDK calls here, this runs on the calling thread, not posted to the main
        // looper.
        TerminalManager.getInstance().terminal.createSetupIntent(params, new SetupIntentCallback() {
            @Override
            public void onSuccess(SetupIntent intent) {
                SetupIntentConfiguration.Builder builder = new SetupIntentConfiguration.Builder();

                // The collect operation is stored so abortTransaction can cancel it while the card
                // is being read. The boolean argument is passed as true.
                setupCancelable = TerminalManager.getInstance().terminal.collectSetupIntentPaymentMethod(intent,
                        true,
                        builder.build(),
                        new SetupIntentCallback() {

                            @Override
                            public void onSuccess(SetupIntent intent) {
                                TerminalManager.getInstance().terminal.confirmSetupIntent(intent,
                                        new SetupIntentCallback() {
                                            @Override
                                            public void onSuccess(SetupIntent intent) {
                                                // The confirmed intent is turned into JSON with Gson
                                                // and sent as "cardSourceData".
                                                String state = GsonInstrumentation.toJson(new Gson(), intent).replace("u0", "\\u0");
                                                setupCancelable = null;

                                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Hashtable<String, Object> params = new Hashtable<>();
                                                        params.put("data", state);
                                                        channel.invokeMethod("cardSourceData", params);
                                                    }
                                                });


                                            }

                                            @Override
                                            public void onFailure(TerminalException e) {
                                                String error = e.getErrorMessage();
                                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Hashtable<String, Object> params = new Hashtable<>();
                                                        params.put("error", error);
                                                        channel.invokeMethod("readCardSourceFailed", params);
                                                    }
                                                });
                                                // Cleared after the failure event is posted, so a
                                                // later abort no longer targets this collection.
                                                setupCancelable = null;
                                            }
                                        }
                                );
                            }

                            @Override
                            public void onFailure(TerminalException e) {
                                String error = e.getErrorMessage();
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Hashtable<String, Object> params = new Hashtable<>();
                                        params.put("error", error);
                                        channel.invokeMethod("readCardSourceFailed", params);
                                    }
                                });
                                // A failed collection leaves nothing to cancel, so the cancelable
                                // is cleared.
                                setupCancelable = null;
                            }
                        });

            }

            @Override
            public void onFailure(TerminalException e) {
                // The create step fails before any collection starts, so setupCancelable is left
                // as it was.
                String error = e.getErrorMessage();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Hashtable<String, Object> params = new Hashtable<>();
                        params.put("error", error);
                        channel.invokeMethod("readCardSourceFailed", params);
                    }
                });
            }
        });
    }
}
