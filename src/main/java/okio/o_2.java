package okio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Each method only forwards its arguments to p_2 or q and returns that result unchanged.
 */
public final class o_2 {

    public static final z_2 a(File file) throws FileNotFoundException {
        return p_2.b(file);
    }

    public static final z_2 b() {
        return q.a();
    }

    public static final f_2 c(z_2 sink) {
        return q.b(sink);
    }

    public static final BufferedSource d(b0_2 source) {
        return q.c(source);
    }

    public static final boolean e(AssertionError error) {
        return p_2.c(error);
    }

    /**
     * The append flag is forwarded as is.
     */
    public static final z_2 f(File file, boolean append) throws FileNotFoundException {
        return p_2.d(file, append);
    }

    public static final z_2 g(OutputStream outputStream) {
        return p_2.e(outputStream);
    }

    public static final z_2 h(Socket socket) throws IOException {
        return p_2.f(socket);
    }

    /**
     * All four arguments, including mask and unused, are passed through as given.
     */
    public static z_2 i(File file, boolean append, int mask, Object unused) throws FileNotFoundException {
        return p_2.g(file, append, mask, unused);
    }

    public static final b0_2 j(File file) throws FileNotFoundException {
        return p_2.h(file);
    }

    public static final b0_2 k(InputStream inputStream) {
        return p_2.i(inputStream);
    }

    public static final b0_2 l(Socket socket) throws IOException {
        return p_2.j(socket);
    }
}
