/*
 * Queues event payloads and uploads them in batches. Enqueue calls post messages to a background
 * HandlerThread, whose handler serializes and encrypts each payload into a disk-backed or
 * in-memory queue, dropping the oldest entry when the queue is full. Uploads run on the supplied
 * executor while holding lock. Queued entries are decrypted and streamed into one JSON batch
 * request, then removed once sent, and this repeats until the queue is empty. Flushes come from a
 * fixed-rate scheduler, from the queue reaching batchSize, from explicit flush calls and from a
 * capped number of auto flushes; project settings can change the batch size, interval and cap.
 */
package com.brasario.px.mobile;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.JsonWriter;

import com.brasario.px.mobile.internal.PxUtils;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

class PayloadDispatcher extends BaseDispatcher<Void> {


    /** Logger */
    private final Logger logger;

    /** Holds the networkClient we need to upload our queue events. */
    private final NetworkClient apiClient;

    /** Used to serialize payloads during queueing. */
    private final JsonSerializer serializer;

    /** Encryption */
    private final Crypto crypto;

    /** Used to run our flush operations off the main thread. */
    private final ExecutorService executor;

    /** Holds all queued events. */
    private final PayloadQueue queue;

    /** Stats house-keeper. */
    private final StatsCollector statsCollector;

    /**
     * Written into each batch as "apiKey" when it is not empty.
     */
    private final String apiKey;
    /**
     * Notified after an upload that got a non-empty response body.
     */
    private FlushListener flushListener;

    /** Dispatches messages to the Brasario dispatcher thread. */
    private final Handler handler;

    /** Our super-simple background dispatcher. */
    private final HandlerThread dispatchThread;

    /** Used to schedule recurring flush runnable. */
    private ScheduledExecutorService flushScheduler;

    /** Used to check network availability before uploading. */
    private final Context context;


    /**
     * Both start at -1, so the first scheduleFlush call always installs a scheduler unless it is
     * itself passed -1.
     */
    private int batchSize = -1;
    /** The flush interval. Used for bookkeeping. */
    private long flushIntervalMillis = -1;
    /**
     * When set, it replaces the aptrinsicId of each message in later batches.
     */
    private String trackingId = null;
    /**
     * Counts auto flushes since the last resetAutoFlushCount; the count is compared against
     * maxAutoFlush.
     */
    private int autoFlushCount = 0;
    private int maxAutoFlush;
    /**
     * Once the queue holds this many entries, each new payload first removes the oldest one.
     */
    private final int maxQueueSize;
    /** Guards trimming of the queue and uploads of queued payloads. */
    /* package */ final Object lock = new Object();

    PayloadDispatcher(Context context, NetworkClient networkClient, JsonSerializer serializer, ExecutorService executor, PayloadQueue queue,
                      StatsCollector statsCollector, long flushIntervalMillis, int batchSize, Logger logger, Crypto crypto, String apiKey,
                      FlushListener flushListener, int maxAutoFlush, int maxQueueSize) {
        this.context = context;
        this.apiClient = networkClient;
        this.executor = executor;
        this.queue = queue;
        this.statsCollector = statsCollector;
        this.logger = logger;
        this.serializer = serializer;
        this.crypto = crypto;
        this.apiKey = apiKey;
        this.flushListener = flushListener;
        this.maxAutoFlush = maxAutoFlush;
        this.maxQueueSize = maxQueueSize;

        // A single looper thread handles all queue writes in order, so enqueuePayload never runs
        // concurrently with itself.
        dispatchThread = new HandlerThread("Brasario-BrasarioDispatcher", android.os.Process.THREAD_PRIORITY_BACKGROUND);
        dispatchThread.start();

        handler = new DispatcherHandler(dispatchThread.getLooper(), this);

        // The queue must exist before scheduling, because scheduleFlush reads its size to pick the
        // first delay.
        scheduleFlush(flushIntervalMillis, batchSize);
    }

    static synchronized PayloadDispatcher createDispatcher(Context context, NetworkClient networkClient, JsonSerializer serializer,
                                                           ExecutorService executor, StatsCollector statsCollector,
                                                           String tag, long flushSeconds, int batchSize, Logger logger, Crypto crypto,
                                                           String apiKey, FlushListener flushListener, int maxAutoFlush, int maxQueueSize) {


        PayloadQueue queue;
        try {
            // Opening the queue file reads and writes disk on the calling thread, so StrictMode is
            // relaxed for the open and then restored.
            StrictMode.ThreadPolicy outerPolicy = StrictMode.allowThreadDiskReads();
            StrictMode.allowThreadDiskWrites();
            QueueFile queueFile = openQueueFile(context.getDir("brasario-disk", Context.MODE_PRIVATE), tag);
            StrictMode.setThreadPolicy(outerPolicy);
            queue = new PayloadQueue.FileQueue(queueFile);
        } catch (IOException e) {

            // The memory queue keeps the dispatcher usable, but its entries are lost when the
            // process ends.
            logger.error(e, "Could not create disk queue. Falling back to memory queue.");
            queue = new PayloadQueue.MemoryQueue();
        }
        return new PayloadDispatcher(context, networkClient,serializer, executor, queue, statsCollector,
            flushSeconds, batchSize, logger, crypto, apiKey, flushListener, maxAutoFlush, maxQueueSize);

    }

    /**
     * Open, and if needed create, the {@link File} the backs a {@link QueueFile}. If the queue file cannot
     * be read, delete and recreate.
     */
    static QueueFile openQueueFile(File folder, String queueName) throws IOException {
        PxUtils.ensureDirectory(folder);

        File file = new File(folder, queueName);
        try {
            return new QueueFile(file);
        } catch (IOException e) {
            // An unreadable file is deleted and created again empty, which drops its queued
            // payloads; if the delete fails, the dispatcher falls back to memory.
            if (!file.delete())
                throw new IOException("Could not create queue file (" + queueName + ") in " + folder + ".");
            return new QueueFile(file);
        }
    }

    /**
     * Replace the scheduled flushes with others. Last one wins.
     *
     * this is based on elapsed time, not epoch time.
     */
    private void scheduleFlush(long flushSeconds, int batchSize) {

        // Values are in milliseconds, since scheduleAtFixedRate is given TimeUnit.MILLISECONDS.
        // batchSize is always updated, but the scheduler is replaced only when the interval
        // changes.
        PayloadQueue queue = this.queue;

        this.batchSize = batchSize;

        if (flushSeconds != this.flushIntervalMillis) {
            this.flushIntervalMillis = flushSeconds;
            // With a batch already due the first run is immediate: a size of 25 and batchSize 20
            // gives offset 0; otherwise the first run waits one full interval.
            long firstFlushOffset = queue.size() >= batchSize ? 0 : flushIntervalMillis;
            long interval = flushIntervalMillis;

            // shutdownNow stops the previous schedule, so at most one recurring flush stays
            // active.
            if (flushScheduler != null && !flushScheduler.isShutdown()) flushScheduler.shutdownNow();

            flushScheduler = Executors.newScheduledThreadPool(1, new PxUtils.NamedThreadFactory());
            SafeTask.VoidTask flushRunnable=new SafeTask.VoidTask(logger) {

                @Override
                public void doWork() {
                    logger.subLog("scheduled").info("Running flush");
                    // flush only posts a message, so the upload itself still goes through the
                    // handler thread and the executor.
                    flush();
                }

                @Override
                protected String describe() {
                    return "BrasarioIntegration - scheduled flush";
                }
            };
            flushScheduler.scheduleAtFixedRate(flushRunnable, firstFlushOffset, interval, TimeUnit.MILLISECONDS);
        }

    }

    private void postPayload(Event2 payload) {
        // Message 0 asks DispatcherHandler to enqueue; messages run in posting order on the
        // dispatch thread.
        handler.sendMessage(handler.obtainMessage(0, payload));
    }

    private boolean shouldUpload() {
        // Both flush paths check this first, so nothing is sent while the queue is empty or the
        // device is offline.
        return queue.size() > 0 && PxUtils.isNetworkAvailable(context);
    }

    @Override
    public void flush() {
        handler.sendMessage(handler.obtainMessage(1));
    }

    @Override
    public void applySettings(ValueMap settings) {

        super.applySettings(settings);
        if(settings == null) {
            return;
        }
        // A missing batchSize keeps the current one, and a missing or zero interval keeps the
        // current interval. For example, interval 30 becomes 30000 ms and reschedules only if that
        // differs from flushIntervalMillis.
        ValueMap tracking = new ProjectSettings(settings).getTracking().isEnabled();
        int batchSize = tracking.getInt("batchSize",this.batchSize);
        long new_freq = tracking.getLong("interval",0L);
        long timeout;
        if (0L == new_freq) {
            timeout = flushIntervalMillis;
        } else {
            timeout = TimeUnit.SECONDS.toMillis(new_freq);
        }

        scheduleFlush(timeout,batchSize);
        this.maxAutoFlush = tracking.getInt("sessionMaxAutoFlush", this.maxAutoFlush);

    }

    @Override
    public void enqueueSession(CustomEvent payload) {
        // enqueueSession, enqueueEngagement, enqueueScreen and enqueueUser only post the payload;
        // the upload waits for batchSize or the scheduler.
        postPayload(payload);
    }

    @Override
    public void enqueueEngagement(EngagementEvent payload) {
        logger.verbose("EngagementLog - engagement enqueue for reporting: %s",payload);
        postPayload(payload);

    }

    @Override
    public void enqueueAutoFlush(IdentifyEvent payload) {
        postPayload(payload);
        // The flush message is posted after the payload message on the same handler, so the
        // payload is queued before the flush runs. With maxAutoFlush 3, only the first three
        // auto-flush events after a reset trigger a flush.
        if (this.autoFlushCount < this.maxAutoFlush) {
            flush();
            autoFlushCount++;
        }


    }

    @Override
    public void enqueueScreen(AppEvent payload) {

        postPayload(payload);
    }

    @Override
    public void enqueueUser(ScreenPayload payload) {

        postPayload(payload);
    }

    @Override
    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    @Override
    public void resetAutoFlushCount(String key) {

        // The key argument is ignored; any call re-enables auto flushes up to maxAutoFlush.
        this.autoFlushCount = 0;
    }

    /* Runs on Brasario dispatcher thread. Called by the DispatcherHandler. */
    void enqueuePayload(Event2 payload) {
        // Create our JSON object
        ValueMap messageBody = new ValueMap();
        // The payload is copied into a plain ValueMap before serialization.
        messageBody.putAll(payload);
        int queueSize = queue.size();
        // The size is checked again under lock because an upload on the executor may remove
        // entries between the two reads. If the oldest entry cannot be removed, the new payload is
        // dropped rather than letting the queue grow.
        if (queueSize >= maxQueueSize) {
            synchronized (lock) {
                queueSize = queue.size();
                if (queueSize >= maxQueueSize) {
                    logger.info("Queue is at max capacity (%s), removing oldest payload.", queue.size());
                    try {
                        queue.remove(1);
                    } catch (IOException e) {
                        logger.error(e, "Unable to remove oldest payload from queue.");
                        return;
                    }
                }
            }
        }
        // Attempt to serialize the payload. If the payload is malformed, this will fail
        // In which case, skip the message / log the error.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Serialized text goes through the encrypting stream, so the queue stores only the
            // encrypted bytes collected in bos.
            OutputStream stream = crypto.encrypt(bos);
            Writer writer = new OutputStreamWriter(stream);
            serializer.serialize(messageBody, writer);
            byte[] payloadBytes = bos.toByteArray();

            //noinspection ConstantConditions
            if (payloadBytes == null || payloadBytes.length == 0 || payloadBytes.length > 32000)
                throw new IOException("Could not serialize payload " + messageBody);
            // Entries must be non-empty and at most 32000 encrypted bytes; larger ones are logged
            // and dropped.
            queue.add(payloadBytes);
        } catch (IOException e) {
            logger.error(e, "Could not add payload %s to queue: %s.", messageBody, queue);
            return;
        }

        logger.debug("Enqueued %s payload. %s elements in the queue.", payload, queue.size());

        // Reaching batchSize starts an upload at once instead of waiting for the scheduler.
        if (queue.size() >= batchSize) flushInBackground(); // Flush queued payloads
    }

    /** Runs on the flush executor while holding {@link #lock}. */
    void uploadPayloads() {
        if (!shouldUpload()) return;

        Logger networkLog = logger.subLog("network");

        networkLog.verbose("Uploading payloads in queue to BrasarioPX.");
        NetworkClient.ApiConnection connection = null;
        int payloadCount = 0;
        try {
            connection = apiClient.openConnection("/rte/v1/mobile/track", NetworkClient.ApiConnection.RequestType.UPLOAD_EVENTS);


            // Opens the batch object and its messages array; the order of writer calls here and
            // below builds {"messages":[...],"apiKey":...,"sentAt":...}.
            PayloadWriter payloadWriter = new PayloadWriter(connection.outputStream)
                    .withLogger(logger)
                    .beginMessage()
                    .beginMessages();

            if (null != trackingId) {
                payloadWriter.setAptrinsicId(trackingId);
            }

            BatchReader reader = new BatchReader(payloadWriter,crypto);

            // The reader stops when the byte cap is reached, so one request may carry only part of
            // the queue.
            queue.read(reader);

            payloadWriter
                .endMessages()
                    .writeApiKey(apiKey)
                    .endBatch()


                .close();

            // Only the entries actually written are counted, so only those are removed after a
            // successful upload.
            payloadCount = reader.messageCount;

            // Upload the payloads.
            connection.close();

            // Consume and close the response.
            if (!TextUtils.isEmpty(connection.responseBody)) {
                // The listener is notified only when the server returned a body.
                apiClient.handleResponse(connection);
                if (flushListener != null) {
                    flushListener.onFlush();
                }
            }
        } catch (NetworkClient.ApiException e) {
            // The server probably rejected our payloads, let's remove them all so we don't get stuck on a bad request.
            if (e.isRejected() && e.statusCode != 429) {
                logger.error(e, "Payloads were rejected by server. Marked for removal.");
                try {
                    queue.remove(payloadCount);
                } catch (IOException e1) {
                    logger.error(e, "Unable to remove " + payloadCount + " payload(s) from queue.");
                }
            } else {
                logger.error(e, "Error while uploading payloads");
            }
            return;
        } catch (IOException e) {
            logger.error(e, "Error while uploading payloads");
            return;
        } finally {
            PxUtils.closeQuietly(connection);
        }

        try {
            // Removal happens only after the upload succeeded, so a failure leaves the entries
            // queued.
            queue.remove(payloadCount);
        } catch (IOException e) {
            logger.error(e, "Unable to remove " + payloadCount + " payload(s) from queue.");
            return;
        }
        logger.verbose("Uploaded %s payloads. %s remain in the queue.", payloadCount, queue.size());

        statsCollector.queueValue(payloadCount);

        // The recursive call repeats the upload while entries remain, for example when the
        // 475000-byte cap split the queue; the caller's lock is still held.
        if (queue.size() > 0) uploadPayloads(); // Re-invoke recursively until there's no payloads left.
    }

    /**
     * Create a task on the dispatcher's executor that uploads the queued payloads while holding the lock.
     */
    /* package */ void flushInBackground() {
        if (!shouldUpload()) return;

        executor.submit(new SafeTask.VoidTask(logger) {

            @Override public void doWork() {
                // lock serializes uploads with queue trimming in enqueuePayload, so entries are
                // not removed while a batch is being read from the queue.
                synchronized (lock) {
                    uploadPayloads();
                }
            }

            @Override
            protected String describe() {
                return "BrasarioIntegration - flush operation";
            }
        });
    }


    static class DispatcherHandler extends Handler {

        private final PayloadDispatcher dispatcher;

        DispatcherHandler(Looper looper, PayloadDispatcher dispatcher) {
            super(looper);
            this.dispatcher = dispatcher;
        }

        @Override public void handleMessage(Message msg) {
            switch (msg.what) {
                // What 1 comes from flush(); what 0 comes from postPayload.
                case 1: {
                    dispatcher.flushInBackground();
                    break;
                }
                case 0: {
                    Event2 payload = (Event2) msg.obj;
                    dispatcher.enqueuePayload(payload);
                    break;
                }
                default:
                    throw new AssertionError("Unknown dispatcher message: " + msg.what);
            }
        }
    }

    static final BaseDispatcher.DestinationFactory FACTORY = new BaseDispatcher.DestinationFactory() {

        @Override
        public BaseDispatcher<?> create(ValueMap settings, BrasarioPX px) {
            int freq = px.flushQueueSize;
            long timeout = px.flushInterval;

            // Defaults are the BrasarioPX flushQueueSize and flushInterval, with a cap of 3 auto
            // flushes. Settings override each value; interval arrives in seconds, so 60 becomes
            // 60000 ms.
            int autoFlushCount = 3;
            if (settings != null) {
                ProjectSettings projectSettings = new ProjectSettings(settings);
                ValueMap tracking = projectSettings.getTracking().isEnabled();
                freq = tracking.getInt("batchSize",freq);
                if (tracking.containsKey("interval")) {
                    timeout = TimeUnit.SECONDS.toMillis(tracking.getInt("interval", 0));
                }
                autoFlushCount = tracking.getInt("sessionMaxAutoFlush", 3);
            }
            // px.sessionStore is passed as the stats collector and px.engagementListener as the
            // flush listener.
            return createDispatcher(
                px.getApplication(),
                px.networkClient,
                px.serializer,
                px.executor,
                px.sessionStore,
                px.tag,
                timeout,
                freq,
                px.logger("integration"),
                px.crypto,
                px.productId,
                px.engagementListener,
                autoFlushCount,
                px.maxQueueSize
            );

        }

        @Override
        public String getIntegrationName() {
            return "Brasario.px";
        }
    };

    static class BatchReader implements PayloadQueue.QueueEntryReader {
        /**
         * messageCount tells uploadPayloads how many entries to remove; totalBytes adds up the
         * stored lengths against the batch cap.
         */
        int messageCount;
        final PayloadWriter writer;
        int totalBytes;
        final Crypto crypto;

        BatchReader(PayloadWriter writer, Crypto crypto) {
            this.writer = writer;
            this.crypto = crypto;
        }

        @Override
        public boolean readMessage(InputStream payload, int len) throws IOException {

            InputStream decryptedIn = crypto.decrypt(payload);

            // The cap is checked against the stored length before reading. With totalBytes 474000
            // and len 2000, the sum 476000 exceeds 475000, so false stops reading and the entry
            // stays queued for the next batch.
            int allowed = totalBytes + len;
            if (allowed > 475000) {
                return false;
            }
            totalBytes = allowed;

            // len identifies exactly the number for valid bytes.
            byte[] b = new byte[len];
            decryptedIn.read(b, 0, len);
            String payloadString = new String(b,UTF_8);

            // Each decrypted entry is written as raw JSON text into the messages array.
            writer.writeMessage(payloadString);

            messageCount++;
            return true;
        }
    }
    /**
     * Writes one batch request as JSON. The caller must call beginMessage, beginMessages,
     * writeMessage for each entry, endMessages, writeApiKey, endBatch and then close, in that
     * order. Messages are written straight to the shared buffer rather than through jsonWriter,
     * which is why the writer tracks its own separator.
     */
    static class PayloadWriter implements Closeable {

        private Logger logger;

        private String aptrinsicId;

        private final JsonWriter jsonWriter;

        /**
         * Tells writeMessage whether a comma is needed before the next entry; beginMessages resets
         * it.
         */
        private boolean hasMessages = false;

        private final BufferedWriter buffer;

        PayloadWriter(OutputStream out) {

            buffer = new BufferedWriter(new OutputStreamWriter(out));
            jsonWriter = new JsonWriter(buffer);
        }
        void setAptrinsicId(String aptrinsicId) {
            this.aptrinsicId = aptrinsicId;
        }

        PayloadWriter endBatch() throws IOException {

            this
                .jsonWriter
                    .name("sentAt").value(PxUtils.formatDate(new Date()))
                    .endObject();
            return this;
        }

        PayloadWriter beginMessages() throws IOException {


            this.jsonWriter
                .name("messages")
                .beginArray();
            hasMessages = false;
            return this;
        }

        public PayloadWriter withLogger(Logger logger) {
            this.logger = logger.subLog(PayloadWriter.class.getSimpleName());
            return this;
        }
        PayloadWriter writeApiKey(String apiKey) throws IOException {

            if(!TextUtils.isEmpty(apiKey)) {
                this.jsonWriter.name("apiKey").value(apiKey);
            }
            return this;
        }

        @Override
        public void close() throws IOException {
            // Closing jsonWriter also closes the buffer and the connection's output stream under
            // it.
            this.jsonWriter.close();
        }

        PayloadWriter beginMessage() throws IOException {

            this.jsonWriter
                .beginObject();
            return this;
        }

        PayloadWriter writeMessage(String payload) throws IOException {

            // A comma goes before every message except the first, because jsonWriter does not see
            // these raw writes.
            if (hasMessages) {
                this.buffer.write(',');
            } else {
                hasMessages = true;
            }

            // When a tracking id is set, each message's aptrinsicId is replaced if it is missing
            // or different. A message that already carries the same id keeps it, and the id stays
            // set for later messages. Text that fails to parse is written as is.
            if (null != this.aptrinsicId) {
                try {
                    JSONObject object = new JSONObject(payload);
                    if (!object.has("aptrinsicId") || (!this.aptrinsicId.equals(object.optString("aptrinsicId")))) {
                        object.put("aptrinsicId", this.aptrinsicId);
                    }
                    payload = object.toString();
                    if (null != this.logger) {
                        this.logger.verbose("EngagementLog - writing payload for batch: %s", payload);
                    }
                } catch (JSONException e) {

                }
            }

            this.buffer.write(payload);
            return this;
        }


        PayloadWriter endMessages() throws IOException {


            // An empty messages array is treated as an error, so uploadPayloads logs it and leaves
            // the queue unchanged.
            if (!this.hasMessages) {
                throw new IOException("At least one payload must be provided.");
            }

            this.jsonWriter.endArray();
            return this;
        }

    }

    /**
     * Decodes the decrypted queue entries in BatchReader.
     */
    static final Charset UTF_8 = Charset.forName("UTF-8");

    interface FlushListener {
        void onFlush();
    }
}
