// Stand-in for the backend REST server (not available here): a plain HTTP server on loopback
// (JDK com.sun.net.httpserver). It holds no answers of its own: each request is answered from
// the data a run or test gives it, by method and path (the query is ignored), and every request
// the app sends is kept. A data folder holds one file per answer:
//   DATA_DIR/<METHOD>/<path>.json     the JSON body, status 200
//   DATA_DIR/<METHOD>/<path>.status   a status code (with the .json body, if any)
// e.g. DATA_DIR/GET/v1/organizations/settings/employee.json. A request with no answer gets 404.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BackendServer {
    private final Map<String, Answer> answers = new HashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private final HttpServer server;

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on a free loopback port with no answers yet. */
    public static BackendServer start() throws IOException {
        BackendServer backend = new BackendServer();
        backend.server.start();
        return backend;
    }

    /** Starts a server that answers from a data folder (see the top of this file). */
    public static BackendServer start(File dataDir) throws IOException {
        BackendServer backend = start();
        backend.load(dataDir);
        return backend;
    }

    /** The base URL the app's settings point at, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Answers method + path with the given status and JSON body (null: no body). */
    public synchronized BackendServer answer(String method, String path, int status, String body) {
        answers.put(key(method, path), new Answer(status, body));
        return this;
    }

    /** The requests the app has sent so far, oldest first. */
    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** Answers from a data folder too (see the top of this file); later answers replace earlier ones. */
    public void load(File dataDir) throws IOException {
        File[] methods = dataDir.listFiles(File::isDirectory);
        if (methods == null) {
            throw new IOException("no data folder " + dataDir);
        }
        for (File methodDir : methods) {
            loadFolder(methodDir.getName(), methodDir, "");
        }
    }

    private void loadFolder(String method, File dir, String path) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName();
            if (f.isDirectory()) {
                loadFolder(method, f, path + "/" + name);
            } else if (name.endsWith(".json")) {
                String route = path + "/" + name.substring(0, name.length() - 5);
                File statusFile = new File(dir, name.substring(0, name.length() - 5) + ".status");
                answer(method, route, statusFile.exists() ? readStatus(statusFile) : 200, read(f));
            } else if (name.endsWith(".status")) {
                String route = path + "/" + name.substring(0, name.length() - 7);
                if (!new File(dir, name.substring(0, name.length() - 7) + ".json").exists()) {
                    answer(method, route, readStatus(f), null);
                }
            }
        }
    }

    private static int readStatus(File f) throws IOException {
        return Integer.parseInt(read(f).trim());
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private static String key(String method, String path) {
        String p = path.startsWith("/") ? path : "/" + path;
        return method.toUpperCase() + " " + p.toLowerCase();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        Answer answer;
        synchronized (this) {
            requests.add(new Request(method, query == null ? path : path + "?" + query,
                    exchange.getRequestHeaders().getFirst("Authorization"), body, exchange.getRequestHeaders()));
            answer = answers.get(key(method, path));
        }
        int status = answer == null ? 404 : answer.status;
        byte[] out = answer == null || answer.body == null ? new byte[0] : answer.body.getBytes(StandardCharsets.UTF_8);
        if (out.length > 0) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    private static final class Answer {
        final int status;
        final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    /** One request the app sent. */
    public static final class Request {
        public final String method;
        public final String pathAndQuery;
        public final String authorization;
        public final String body;
        /** All the request's headers (names case-insensitive). */
        public final com.sun.net.httpserver.Headers headers;

        Request(String method, String pathAndQuery, String authorization, String body,
                com.sun.net.httpserver.Headers headers) {
            this.method = method;
            this.pathAndQuery = pathAndQuery;
            this.authorization = authorization;
            this.body = body;
            this.headers = headers;
        }

        @Override
        public String toString() {
            return method + " " + pathAndQuery + (body.isEmpty() ? "" : " " + body);
        }
    }
}
