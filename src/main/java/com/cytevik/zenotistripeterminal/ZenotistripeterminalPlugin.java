/*
 * Connects a Flutter method channel to a card-reader payment flow built on the Stripe Terminal
 * SDK. onMethodCall sends each incoming method name to a helper, and most helpers pass the work to
 * the StripePOSManager singleton. Most cases answer Dart at once with true, and the real outcome
 * arrives later through channel.invokeMethod calls posted to the main looper. Shared fields hold
 * the selected reader, the readers found by discovery, the current PaymentIntent and two in-flight
 * Cancelables that abortTransactionAndClose checks. A payment needs setInitialValues and a
 * connected reader before takePaymentFromReader creates, collects and confirms an intent.
 */
package com.cytevik.zenotistripeterminal;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.stripe.stripeterminal.Terminal;
import com.stripe.stripeterminal.callable.Callback;
import com.stripe.stripeterminal.callable.Cancelable;
import com.stripe.stripeterminal.callable.PaymentMethodCallback;
import com.stripe.stripeterminal.model.external.PaymentIntent;
import com.stripe.stripeterminal.model.external.PaymentIntentParameters;
import com.stripe.stripeterminal.model.external.PaymentIntentStatus;
import com.stripe.stripeterminal.model.external.PaymentMethod;
import com.stripe.stripeterminal.model.external.ReadReusableCardParameters;
import com.stripe.stripeterminal.model.external.Reader;
import com.stripe.stripeterminal.model.external.ReaderDisplayMessage;
import com.stripe.stripeterminal.model.external.ReaderInputOptions;
import com.stripe.stripeterminal.model.external.TerminalException;

import io.flutter.Log;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.math.BigDecimal;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

/** ZenotistripeterminalPlugin */
public class ZenotistripeterminalPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
  final static String stripeSDKversion="1.0.17";
  /**
   * The intent in progress across calls. collectPayment and confirm set it, takePaymentFromReader
   * reads it to resume a flow, and the runnable posted by processPayment clears it.
   */
  PaymentIntent paymentIntent;
  private StripePOSTransactionType transactionType = StripePOSTransactionType.chargeSource;
  /// The MethodChannel used for the communication between Flutter and native Android
  ///
  /// This local reference serves to register the plugin with the Flutter Engine and unregister it
  /// when the Flutter Engine is detached from the Activity
  MethodChannel channel;
  /**
   * Set by the connectToReader case and kept between calls, so a later connectToReader call
   * without arguments reuses the earlier selection.
   */
  BBPOSReader seletedBbposReader;
  /**
   * Set to null at the start of each discovery. connectToReaderWithoutDiscovery searches it by
   * serial number.
   */
  List<? extends Reader> avaliableDiscoverReaders;
  /**
   * Handle for the running collectPaymentMethod. abortTransactionAndClose cancels this one first,
   * and processPayment clears it.
   */
  Cancelable attachSourceCancelable;
  /**
   * Handle for the running readReusableCard. Both of its callbacks clear it, and
   * abortTransactionAndClose cancels it when no collection is pending.
   */
  Cancelable readSourceCancelable;

  /**
   * Forwards a reader prompt to Dart as cardReaderPromtStatus, sending the enum's string form as
   * both type and message. The work is posted to the main looper because Flutter method channel
   * calls must run on the platform thread, while SDK callbacks may arrive on other threads.
   */
  void setReaderDisplayMessage(ReaderDisplayMessage message){
    Handler mainThread = new Handler(Looper.getMainLooper());
    mainThread.post(new Runnable() {
      @Override
      public void run() {
        Hashtable NSDictionary = new Hashtable();
        NSDictionary.put("type", message.toString());
        NSDictionary.put("message", message.toString());
        channel.invokeMethod("cardReaderPromtStatus", NSDictionary);
      }
    });
  }
  /**
   * Follows the same main-thread pattern as setReaderDisplayMessage, but reports the accepted
   * input options on cardPresentationType.
   */
  void setReaderInputOptions(ReaderInputOptions options){
    Handler mainThread = new Handler(Looper.getMainLooper());
    mainThread.post(new Runnable() {
      @Override
      public void run() {
        Hashtable NSDictionary = new Hashtable();
        NSDictionary.put("type", options.toString().toString());
        NSDictionary.put("message", options.toString().toString());
        channel.invokeMethod("cardPresentationType", NSDictionary);
      }
    });
  }

  /**
   * Sends the status under paymentStatus as the fixed string from getMessage. A status that
   * getMessage does not list is sent as an empty string.
   */
  void setPaymentStatus(PaymentScreenStatus status) {
    ZenotistripeterminalPlugin plugin = this;
    Handler mainThread = new Handler(Looper.getMainLooper());
    mainThread.post(new Runnable() {
      @Override
      public void run() {
        Hashtable NSDictionary = new Hashtable();
        NSDictionary.put("paymentStatus", plugin.getMessage(status));
        channel.invokeMethod("onPaymentViewStatus", NSDictionary);
      }
    });
  }

  /**
   * Builds the connectFailure payload with the failure mapped through getMessage. Each optional
   * string is added only when it is non-null, because Hashtable.put throws NullPointerException on
   * a null value, so Dart sees a missing key instead.
   */
  void sendConnectionFailure(StripeDeviceConnectionFailure failure, String oldReader , String newReader, String message) {
    ZenotistripeterminalPlugin plugin = this;
    Handler mainThread = new Handler(Looper.getMainLooper());
    mainThread.post(new Runnable() {
      @Override
      public void run() {
        Hashtable NSDictionary = new Hashtable();
        NSDictionary.put("failure", plugin.getMessage(failure));
        if (oldReader != null) {
          NSDictionary.put("oldReader", oldReader);
        }

        if (newReader != null) {
          NSDictionary.put("newReader", newReader);
        }

        if (message != null) {
          NSDictionary.put("message", message);
        }

        channel.invokeMethod("connectFailure", NSDictionary);

      }
    });
  }

  /**
   * message must be non-null. Otherwise Hashtable.put throws NullPointerException inside the
   * posted runnable, and nothing reaches Dart.
   */
  void sendDiscoveryFailure(String message) {
    Handler mainThread = new Handler(Looper.getMainLooper());
    mainThread.post(new Runnable() {
      @Override
      public void run() {
        Hashtable NSDictionary = new Hashtable();
        NSDictionary.put("message", message);
        channel.invokeMethod("discoveryFailure", NSDictionary);
      }
    });
  }

  @Override
  public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
    // The channel name must match the one the Dart side opens.
    channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "zenotistripeterminal");
    // Only the application context is passed on here. The v1 path in registerWith also supplies
    // the activity.
    StripePOSManager.getInstance().setContext(flutterPluginBinding.getApplicationContext());
    channel.setMethodCallHandler(this);
  }

  // Legacy registration entry point for projects using the v1 Android embedding.
  public static void registerWith(PluginRegistry.Registrar registrar) {
    // Builds its own plugin instance and channel. Unlike onAttachedToEngine, it also gives
    // StripePOSManager the host activity.
    final MethodChannel channel = new MethodChannel(registrar.messenger(), "zenotistripeterminal");
    Activity activity = registrar.activity();
    StripePOSManager.getInstance().setActivity(activity);
    StripePOSManager.getInstance().setContext(registrar.context());
    ZenotistripeterminalPlugin plugin = new ZenotistripeterminalPlugin();
    plugin.channel = channel;
    channel.setMethodCallHandler(plugin);
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    // Logs every incoming method name before it is dispatched.
    Log.d("*******Stripe", call.method);
    switch (call.method) {
      case "resetStripeSDK": {
        StripePOSManager.getInstance().reset();
        result.success(true);
        break;
      }
      case "getVersion": {
        getVersion(result);
        break;
      }
      // Answers true at once. The card data or error arrives later as cardSourceData or
      // readCardSourceFailed.
      case "readCardSource": {
        readCardSource();
        result.success(true);
        break;
      }

      // Looks up the serial number in the last discovery results, ignoring case. If discovery has
      // not run or nothing matches, no connection starts, yet Dart still gets true. serialNumber
      // must be present, because toLowerCase is called on it.
      case "connectToReaderWithoutDiscovery": {
        if (call.arguments != null) {
          String serialNumber = call.argument("serialNumber");
          Reader selectedReader = null;
          if (this.avaliableDiscoverReaders != null) {
            for(Reader reader : this.avaliableDiscoverReaders) {
              // For example, a requested "abc" matches a reader whose serial is "ABC".
              if (reader.getSerialNumber().toLowerCase().equals(serialNumber.toLowerCase())) {
                selectedReader = reader;
                break;
              }

            }
          }

          if (selectedReader != null) {
            this.connectToReaderWithoutDiscovery(selectedReader);
          }

        }
        result.success(true);
        break;
      }

      case "connectToReader": {
        if (call.arguments != null) {
          String processorId = call.argument("processorId");
          String serialNumber = call.argument("serialNumber");
          String cardReaderPk = call.argument("cardReaderPk");
          // cardReaderPk arrives as a string and is parsed to a long. A non-numeric value throws
          // NumberFormatException before result is answered.
          seletedBbposReader = new BBPOSReader(Long.parseLong(cardReaderPk), processorId, serialNumber);
        }
        // Runs even when no arguments were given, reusing any earlier seletedBbposReader.
        // connectToReader returns early if there is none.
        connectToReader();
        result.success(true);
        break;
      }
      case "setInitialValues": {
        if (call.arguments != null) {
          String baseUrl = call.argument("baseUrl");
          String authorization = call.argument("authorization");
          String centerId = call.argument("centerId");
          String processorId = call.argument("processorId");
          // initialize is called again on every setInitialValues, before the base URL, center,
          // authorization and processor are stored.
          StripePOSManager.getInstance().initialize();
          StripePOSManager.getInstance().updateBasicInfo(baseUrl, centerId, authorization, processorId);
        }
        result.success(true);
        break;
      }

      case "getConnectedReader": {
        // This case does not answer here. getAndSendConnectedReader completes result later on the
        // main thread.
        getAndSendConnectedReader(result);
        break;
      }

      case "cancelDiscoverReaders": {
        cancelDiscoverReaders();
        result.success(true);
        break;
      }

      case "discoverAvaliableReaders": {
        discoverAvaliableReaders();
        result.success(true);
        break;
      }

      case "disconnectReader": {
        // disconnect receives result and answers Dart itself.
        StripePOSManager.getInstance().disconnect(result);
        break;
      }

      case "takePaymentFromReader": {
        if (call.arguments != null) {
          // The payment response map is wrapped in IntializePaymentResponseFlutter. amount and tip
          // arrive as decimal strings such as "12.50". A malformed string throws
          // NumberFormatException.
          HashMap paymentResponseMap = call.argument("paymentResponse");
          String amountString = call.argument("amount");
          String tipString = call.argument("tip");

          // converting to native objects
          IntializePaymentResponseFlutter paymentResponse = new IntializePaymentResponseFlutter(paymentResponseMap);
          BigDecimal amount = new BigDecimal(amountString);
          BigDecimal tipAmount = new BigDecimal(tipString);
          takePaymentFromReader(paymentResponse, amount, tipAmount);
        }
        result.success(true);
        break;
      }

      case "abortTransactionAndClose": {
        this.abortTransactionAndClose();
        result.success(true);
        break;
      }

      default:
        // Any method name not listed above is answered with notImplemented.
        result.notImplemented();
        break;
    }
  }

  /**
   * The version constant is returned through a main-looper post, so result is completed on the
   * platform thread.
   */
  void getVersion(MethodChannel.Result result) {
    Handler mainThread = new Handler(Looper.getMainLooper());
    mainThread.post(new Runnable() {
      @Override
      public void run() {
        result.success(stripeSDKversion);
      }
    });
  }

  void readCardSource() {
    // Starts a reusable-card read with the SDK's default parameters, and reader prompts go through
    // StripeReaderDisplayListener. The returned Cancelable is stored so abortTransactionAndClose
    // can stop the read.
    readSourceCancelable = StripePOSManager.getInstance().stripeTerminal.readReusableCard(ReadReusableCardParameters.Companion.getNULL(), new StripeReaderDisplayListener(this), new PaymentMethodCallback() {
      @Override
      public void onFailure(TerminalException e) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        // The error text is taken on the callback thread, before the post, so the runnable only
        // captures a string.
        String errormsg = e.getErrorMessage();
        mainThread.post(new Runnable() {
          @Override
          public void run() {
            Hashtable NSDictionary = new Hashtable();
            NSDictionary.put("error", errormsg);
            channel.invokeMethod("readCardSourceFailed", NSDictionary);
          }
        });

        // Cleared so that a later abort does not try to cancel a read that has already finished.
        readSourceCancelable = null;

      }

      @Override
      public void onSuccess(PaymentMethod paymentMethod) {
        Gson gson = new Gson();
        // Serializes the payment method with Gson, then replaces each literal "u0" in the JSON
        // with a backslash followed by "u0" before sending it.
        String responseStr = gson.toJson(paymentMethod).replace("u0", "\\u0");
        readSourceCancelable = null;

        Handler mainThread = new Handler(Looper.getMainLooper());

        mainThread.post(new Runnable() {
          @Override
          public void run() {
            Hashtable NSDictionary = new Hashtable();
            NSDictionary.put("data", responseStr);
            channel.invokeMethod("cardSourceData", NSDictionary);
          }
        });
      }
    });

  }

  void connectToReaderWithoutDiscovery(Reader reader) {
    StripePOSManager.getInstance().connectToReader(reader, null);
  }

  void discoverAvaliableReaders() {
    // Old results are dropped first, so connectToReaderWithoutDiscovery cannot pick a reader from
    // an earlier scan while the new one runs.
    this.avaliableDiscoverReaders = null;
    // The delegate is installed before discovery starts, so reader events from this scan reach
    // this plugin.
    StripePOSManager.getInstance().setDelegate(new BBPOSReaderDelegate(this));
    StripePOSManager.getInstance().discoverAvaliableReaders(new StripeConnectCallback(this));
  }


  void cancelDiscoverReaders() {
    // Does nothing when no discovery is running. The outcome of the cancel goes to
    // DiscoverCancelableCallback.
    if (StripePOSManager.getInstance().discoverCancelable != null) {
      StripePOSManager.getInstance().discoverCancelable.cancel(new DiscoverCancelableCallback(this));
    }
  }

  /**
   * Replies with status noReaderConnected, or with readerConnected plus a reader map of battery
   * level, simulated flag, serial number and software version.
   */
  void getAndSendConnectedReader(MethodChannel.Result result) {
    Handler mainThread = new Handler(Looper.getMainLooper());

    mainThread.post(new Runnable() {
      @Override
      public void run() {
        Hashtable NSDictionary = new Hashtable();
        if (Terminal.getInstance().getConnectedReader() != null) {
          Reader reader = Terminal.getInstance().getConnectedReader();
          if (reader == null) {
            NSDictionary.put("status", "noReaderConnected");
          } else {
            Hashtable readerDict = new Hashtable();
            readerDict.put("batteryLevel", reader.getBatteryLevel());
            readerDict.put("simulated", reader.isSimulated());
            readerDict.put("serialNumber", reader.getSerialNumber());
            readerDict.put("deviceSoftwareVersion", reader.getSoftwareVersion());

            NSDictionary.put("reader", readerDict);
            NSDictionary.put("status", "readerConnected");
          }
        } else {
          NSDictionary.put("status", "noReaderConnected");
        }

        result.success(NSDictionary);
      }
    });

  }

  /**
   * Cancels only the most advanced pending step, in this order: payment collection, then
   * reusable-card read, then discovery; if none is pending it just reports the abort. The reports
   * go through showResultAndClose with code 1000. When cancelling the collection succeeds,
   * onSuccess sends nothing. For the card read, AttachSourceCancelableCallback handles both
   * outcomes.
   */
  void abortTransactionAndClose() {
    if (this.attachSourceCancelable != null) {
      ZenotistripeterminalPlugin zPlugin = this;
      this.attachSourceCancelable.cancel(new Callback() {
        @Override
        public void onFailure(TerminalException e) {
          zPlugin.showResultAndClose(false, new NativeError(e.getErrorMessage(), 1000));
        }

        @Override
        public void onSuccess() {

        }
      });
    } else {
      if (this.readSourceCancelable != null) {
        this.readSourceCancelable.cancel(new AttachSourceCancelableCallback(this));
      } else {
        if (StripePOSManager.getInstance().discoverCancelable != null) {
          ZenotistripeterminalPlugin zPlugin = this;

          StripePOSManager.getInstance().discoverCancelable.cancel(new Callback() {
            @Override
            public void onFailure(TerminalException e) {
              zPlugin.showResultAndClose(false, new NativeError(e.getErrorMessage(), 1000));
            }

            @Override
            public void onSuccess() {
              zPlugin.showResultAndClose(false, new NativeError("Transaction was aborted and no payment was collected.", 1000));
            }
          });
        } else {
          this.showResultAndClose(false, new NativeError("Transaction was aborted and no payment was collected.", 1000));
        }
      }
    }
  }

  /**
   * Always sends on the error method, even when success is true. The nested error map with code
   * and localizedDescription is added only when error is non-null.
   */
  void showResultAndClose(boolean success, NativeError error) {
    Handler mainThread = new Handler(Looper.getMainLooper());
    mainThread.post(new Runnable() {
      @Override
      public void run() {
        Hashtable NSDictionary = new Hashtable();
        NSDictionary.put("success", success);
        if (error != null) {
          Hashtable errorMap = new Hashtable();
          errorMap.put("code", error.getCode());
          errorMap.put("localizedDescription", error.getLocalizedDescription());
          NSDictionary.put("error", errorMap);
        }
        channel.invokeMethod("error", NSDictionary);
      }
    });
  }


  @Override
  public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
    // Only detaches the handler. Reader, intent and cancelable fields keep their values.
    channel.setMethodCallHandler(null);
  }

  void setIsSuccess(boolean isSuccess) {
  }

  /**
   * Inside the runnable it returns silently if channel or reason is null. Otherwise it sends the
   * reason text together with the code and description of reason.error on failureReasonUpdated.
   */
  void setFailureReason(FailureReason reason) {
    Handler mainThread = new Handler(Looper.getMainLooper());
    mainThread.post(new Runnable() {
      @Override
      public void run() {
        if (channel == null || reason == null) {
          return;
        }

        Dictionary<String, Object> result = new Hashtable<>();
        result.put("reason", reason.getErrorReason());
        result.put("errorStatusCode", reason.error.getCode());
        result.put("errorMessage", reason.error.getLocalizedDescription());

        channel.invokeMethod("failureReasonUpdated", result);

      }
    });
  }

  /**
   * Returns silently when no reader has been selected. initiateTerminal runs even when
   * serialNumber is null, but the delegate and connection step need a serial.
   */
  void connectToReader() {
    if (seletedBbposReader == null) {
      return;
    }

    StripePOSManager.getInstance().initiateTerminal(seletedBbposReader);

    if (seletedBbposReader.serialNumber == null) {
      return;
    }

    StripePOSManager.getInstance().setDelegate(new BBPOSReaderDelegate(this));
    StripePOSManager.getInstance().checkAndConnectToReader(seletedBbposReader.serialNumber, new StripeConnectCallback(this));

  }

  /**
   * When an intent already exists, it is resumed by status: REQUIRES_PAYMENT_METHOD goes to
   * collectPayment, REQUIRES_CONFIRMATION goes to confirm, and any other status does nothing. The
   * amount passed in is ignored in that case. Without an intent, a new one is built from the token
   * details.
   */
  void takePaymentFromReader(IntializePaymentResponseFlutter initializePaymentResponse, BigDecimal amount, BigDecimal tip) {

    if (this.paymentIntent != null) {
      if (this.paymentIntent.getStatus() == PaymentIntentStatus.REQUIRES_PAYMENT_METHOD) {
        this.collectPayment(this.paymentIntent);
      } else if (this.paymentIntent.getStatus() == PaymentIntentStatus.REQUIRES_CONFIRMATION) {
        this.confirm(this.paymentIntent);
      }

    } else {
      HashMap<String, Object> paymentDetails = initializePaymentResponse.getTokenDetails();

      // If either key is missing, no intent is created and nothing is reported, although Dart has
      // already received true.
      if (paymentDetails.containsKey("CurrencyCode") && paymentDetails.containsKey("StatementDescriptor")) {

        // For example, 12.345 becomes 1234.5 after multiplying by 100, and intValue truncates that
        // to 1234 cents.
        int intAmount = amount.multiply(new BigDecimal(100)).intValue(); // convert dollars to cents

        String currencyCode = (String) paymentDetails.get("CurrencyCode");
        // The metadata map from the response is extended with screen, channel and reader-serial
        // keys before it is sent with the intent.
        HashMap<String, String> metaData = initializePaymentResponse.getMetaData();

        metaData.put("Screen","POS_V2_Android");
        metaData.put("Channel","card_present_emv");

        if (StripePOSManager.getInstance().stripeTerminal.getConnectedReader() != null) {
          metaData.put("ReaderSNo",StripePOSManager.getInstance().stripeTerminal.getConnectedReader().getSerialNumber());
        } else {
          // "n/a" stands in for the serial number when no reader is connected.
          metaData.put("ReaderSNo","n/a");
        }

        String statementDescriptor = (String) paymentDetails.get("StatementDescriptor");
        String connectID = (String) paymentDetails.get("Destination");

        // Destination must also be present as a non-null string. If any of the three values is
        // null, no intent is created.
        if (currencyCode != null && statementDescriptor != null && connectID != null) {

          // The intent carries the currency, the amount in cents, the transfer destination, the
          // statement descriptor and the metadata.
          PaymentIntentParameters params = new PaymentIntentParameters.Builder()
                  .setCurrency(currencyCode)
                  .setAmount(intAmount)
                  .setTransferDataDestination(connectID)
                  .setStatementDescriptor(statementDescriptor)
                  .setMetadata(metaData)
                  .build();


          ZenotistripeterminalPlugin plugin = this;
          // Create PaymentIntent from PaymentIntentParameters
          Handler mainThread = new Handler(Looper.getMainLooper());

          mainThread.post(new Runnable() {
            @Override
            public void run() {
              // Creation runs on the main thread, and its result is handled by
              // CreatePaymentIntentCallback.
              StripePOSManager.getInstance().stripeTerminal.createPaymentIntent(params, new CreatePaymentIntentCallback(plugin));
              android.util.Log.d("createPaymentIntent", "sent");
            }

          });
        }
      }
    }
  }

  /**
   * Stores the intent first, so takePaymentFromReader can resume it if the flow is re-entered,
   * then processes it on the main thread through ProcessPaymentCallback.
   */
  void confirm(PaymentIntent paymentIntent) {
    this.paymentIntent = paymentIntent;
    ZenotistripeterminalPlugin plugin = this;
    Handler mainThread = new Handler(Looper.getMainLooper());

    mainThread.post(new Runnable() {
      @Override
      public void run() {
        StripePOSManager.getInstance().stripeTerminal.processPayment(paymentIntent, new ProcessPaymentCallback(plugin));
        android.util.Log.d("createPaymentIntent", "sent");
      }
    });

  }


  /**
   * Stores the intent and starts collecting a card on the main thread. The returned Cancelable is
   * kept so abortTransactionAndClose can stop the collection.
   */
  void collectPayment(PaymentIntent paymentIntent) {
    this.paymentIntent = paymentIntent;
    ZenotistripeterminalPlugin plugin = this;
    Handler mainThread = new Handler(Looper.getMainLooper());

    mainThread.post(new Runnable() {
      @Override
      public void run() {
        //Collect payment method
        attachSourceCancelable = StripePOSManager.getInstance().stripeTerminal.collectPaymentMethod(paymentIntent, new StripeReaderDisplayListener(plugin), new CollectPaymentCallback(plugin));
        android.util.Log.d("createPaymentIntent", "sent");
      }
    });
  }

  /**
   * Reports processingPayment, then posts the result to Dart on processPayment under the key
   * metaDeta. The runnable checks the paymentIntent field, not the parameter. If the field is
   * null, a fixed failure-charge JSON is sent; otherwise the parameter is serialized.
   */
  void processPayment(PaymentIntent paymentIntent22) {
    setPaymentStatus(PaymentScreenStatus.processingPayment);

    // Process Payment
    ZenotistripeterminalPlugin plugin = this;
    PaymentIntent responseIntent = paymentIntent22;

    Handler mainThread = new Handler(Looper.getMainLooper());

    mainThread.post(new Runnable() {
      @Override
      public void run() {

        String responseStr = "";
        if (paymentIntent == null) {
          // no pending payment intent, so report a failed charge
           responseStr = plugin.getFailureCharge();

        } else {
          Gson gson = new Gson();
          responseStr = gson.toJson(responseIntent).replace("u0", "\\u0");
        }

        Hashtable NSDictionary = new Hashtable();
        NSDictionary.put("metaDeta", responseStr);
        plugin.channel.invokeMethod("processPayment", NSDictionary);
        // Clearing the field makes the next takePaymentFromReader build a fresh intent instead of
        // resuming this one.
        paymentIntent = null;

      }
    });

    // clearing variables
    this.attachSourceCancelable = null;
  }

//UI part

  String getMessage(StripeDeviceConnectionFailure failure) {
    // Maps failures to the strings Dart matches on. Any value not listed maps to an empty string.
    switch (failure) {
      case timeOut:
        return "timeOut";
      case multipleReader:
        return "multipleReaders";
      case otherMessage:
        return "other";
    }
    return "";
  }
  String getMessage(PaymentScreenStatus status) {
    // The returned strings are sent to Dart exactly as written, so the Dart side must match these
    // spellings. Any value not listed maps to an empty string.
    switch (status) {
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
    }
    return "";
  }

  String getTerminalSerialNo() {
    // Returns an empty string when no reader is connected or the reader has no serial number.
    if (StripePOSManager.getInstance().stripeTerminal.getConnectedReader() == null || StripePOSManager.getInstance().stripeTerminal.getConnectedReader() == null || StripePOSManager.getInstance().stripeTerminal.getConnectedReader().getSerialNumber() == null) {return "";}

    return StripePOSManager.getInstance().stripeTerminal.getConnectedReader().getSerialNumber();
  }

  void sentOnConnect(boolean status, Reader connectedReader, String error) {
    ZenotistripeterminalPlugin plugin = this;
    Handler mainThread = new Handler(Looper.getMainLooper());
    mainThread.post(new Runnable() {
      @Override
      public void run() {
        Hashtable NSDictionary = new Hashtable();
        // status is true only when the caller passes true and a reader is present. Reader details
        // and the error are added only when non-null.
        NSDictionary.put("status", status && connectedReader != null);
        if (connectedReader != null) {
          NSDictionary.put("batteryLevel", connectedReader.getBatteryLevel());
          NSDictionary.put("simulated", connectedReader.isSimulated());
          NSDictionary.put("serialNumber", connectedReader.getSerialNumber());
          NSDictionary.put("deviceSoftwareVersion", connectedReader.getSoftwareVersion());
        }

        if (error != null) {
          NSDictionary.put("error", error);
        }

        plugin.channel.invokeMethod("onDeviceConnect", NSDictionary);

      }
    });
  }

  String getFailureCharge() {
    // A fixed JSON with one charge whose status is failure and total_count 1, in the same charges
    // shape as a serialized intent.
    return "{\"charges\":{\"data\":[{\"status\":\"failure\"}],\"total_count\":1}}";
  }

}
