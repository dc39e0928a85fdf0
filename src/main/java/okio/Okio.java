/*
 * Gives static access to the file, stream and socket sinks and sources of Okio__JvmOkioKt and to
 * the blackhole and buffering helpers of Okio__OkioKt. No state is kept, so calls can come in any
 * order.
 */
package okio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Each method only forwards its arguments to Okio__JvmOkioKt or Okio__OkioKt and returns that
 * result unchanged.
 */
public final class Okio {

    /**
     * A FileNotFoundException thrown by the callee reaches the caller unchanged.
     */
    public static final Sink appendingSink(File file) throws FileNotFoundException {
        return Okio__JvmOkioKt.appendingSink(file);
    }

    public static final Sink blackhole() {
        return Okio__OkioKt.blackhole();
    }

    /**
     * The overload is picked by the argument's static type: a Sink gives a BufferedSink, and a
     * Source gives a BufferedSource.
     */
    public static final BufferedSink buffer(Sink sink) {
        return Okio__OkioKt.buffer(sink);
    }

    public static final BufferedSource buffer(Source source) {
        return Okio__OkioKt.buffer(source);
    }

    /**
     * The callee's answer is returned as is; this class adds no check of its own.
     */
    public static final boolean isAndroidGetsocknameError(AssertionError error) {
        return Okio__JvmOkioKt.isAndroidGetsocknameError(error);
    }

    /**
     * The append flag is forwarded as is.
     */
    public static final Sink sink(File file, boolean append) throws FileNotFoundException {
        return Okio__JvmOkioKt.sink(file, append);
    }

    public static final Sink sink(OutputStream outputStream) {
        return Okio__JvmOkioKt.sink(outputStream);
    }

    /**
     * This overload and the Socket source overload declare IOException, while the stream overloads
     * declare no checked exception.
     */
    public static final Sink sink(Socket socket) throws IOException {
        return Okio__JvmOkioKt.sink(socket);
    }

    /**
     * All four arguments, including mask and unused, are passed through as given.
     */
    public static Sink sink$default(File file, boolean append, int mask, Object unused) throws FileNotFoundException {
        return Okio__JvmOkioKt.sink$default(file, append, mask, unused);
    }

    public static final Source source(File file) throws FileNotFoundException {
        return Okio__JvmOkioKt.source(file);
    }

    public static final Source source(InputStream inputStream) {
        return Okio__JvmOkioKt.source(inputStream);
    }

    public static final Source source(Socket socket) throws IOException {
        return Okio__JvmOkioKt.source(socket);
    }
}
