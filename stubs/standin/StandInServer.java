// Stand-in for the remote services the app calls (the reward API, remote config, BI events, error
// reports, the ad server, the Payco sign-in server, ...): one small HTTP server on loopback. It
// answers each request from the data file of its path (stubs/data/<path>, <path>.json or
// <path>.html, shipped as resources under standin/) and keeps every request it got, so that a run
// or a test can see what the app sent. The code's base URLs are pointed at url() by its settings.
// A file <path>.409.json answers with that status (a conflict answer of the service).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

public final class StandInServer {
    /** One request as the server got it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    private static StandInServer running;

    private final HttpServer server;
    private final List<Request> requests = new CopyOnWriteArrayList<>();

    private StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Starts the server once per process and returns it. */
    public static synchronized StandInServer start() throws IOException {
        if (running == null) {
            running = new StandInServer();
        }
        return running;
    }

    /** The base URL, http://127.0.0.1:port, with no trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public List<Request> requests() {
        return requests;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] sent = readAll(exchange.getRequestBody());
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            sent = readAll(new GZIPInputStream(new ByteArrayInputStream(sent)));  // Sentry's envelopes
        }
        Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getQuery(),
                new String(sent, StandardCharsets.UTF_8));
        requests.add(request);
        byte[] body = null;
        String type = "application/json";
        int status = 200;
        // A path with a trailing slash (Sentry's /api/<project>/envelope/) answers from the file without it.
        String file = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        // An answer for one query value (data/<path>@<name>=<value>) comes before the path's answer.
        List<String> candidates = new ArrayList<>();
        String query = exchange.getRequestURI().getQuery();
        // A sign-in page hands back the state it was opened with: ${state} in an answer stands for it.
        String state = "";
        if (query != null) {
            for (String pair : query.split("&")) {
                candidates.add(file + "@" + pair);
                if (pair.startsWith("state=")) state = pair.substring(6);
            }
        }
        candidates.add(file);
        for (String candidate : candidates) {
            if (body != null) break;
            for (String suffix : new String[] {"", ".json", ".html"}) {
                InputStream in = StandInServer.class.getResourceAsStream("/standin" + candidate + suffix);
                if (in != null && !file.endsWith("/")) {
                    body = readAll(in);
                    type = suffix.equals(".html") ? "text/html; charset=utf-8"
                            : file.endsWith(".xml") ? "application/xml; charset=utf-8" : "application/json; charset=utf-8";
                    if (!suffix.isEmpty() || file.endsWith(".xml")) {  // ${standin} in an answer stands for this server (URLs of ads, media, trackers)
                        body = new String(body, StandardCharsets.UTF_8).replace("${standin}", url()).replace("${state}", state).getBytes(StandardCharsets.UTF_8);
                    }
                    break;
                }
            }
        }
        InputStream conflict = body == null ? StandInServer.class.getResourceAsStream("/standin" + file + ".409.json") : null;
        if (conflict != null) {
            body = readAll(conflict);
            status = 409;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        if (body == null) {
            body = ("{\"error\":\"no stand-in answer for " + path + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
        } else {
            exchange.sendResponseHeaders(status, body.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            input.transferTo(out);
            return out.toByteArray();
        }
    }
}
