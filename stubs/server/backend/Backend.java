/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The replacement for the app's backend: one HTTP server on 127.0.0.1 that the app reaches
 * through the JVM's http.proxyHost/http.proxyPort, whatever host it names. Every request is a
 * POST of {"header":{"servicename"|"serviceName":…},"body":{…}}; the answer is
 * {"header":{"rspCode":0,"rspMsg":"成功"},"body":{…}}, or a non-zero rspCode (400 unknown
 * service, 401 wrong value, 402 missing field) with body {"isValid":"0"}, always with HTTP 200
 * so the app's own error branch shows.
 */
public final class Backend {

    /**
     * Used both to decode each request body and to encode each JSON answer.
     */
    private static final String UTF_8 = "UTF-8";

    private final HttpServer server;
    private final ExecutorService workers;
    private final BackendState state;
    /**
     * Keyed by service name and filled once in the constructor; HashMap.put means a later register
     * call with the same name replaces an earlier one.
     */
    private final Map<String, Service> services = new HashMap<>();
    private final Gson gson = new Gson();
    /**
     * Counts only POST answers that were fully written, not picture fetches or 404s.
     */
    private final AtomicInteger served = new AtomicInteger();

    private Backend(HttpServer server, ExecutorService workers, BackendState state) {
        this.server = server;
        this.workers = workers;
        this.state = state;
        // The registration order only matters when two groups register the same service name,
        // since the last one registered wins.
        AccountServices.register(services);
        SettingServices.register(services);
        HomeServices.register(services);
        TeamServices.register(services);
        LiveServices.register(services);
        MatchServices.register(services);
        SearchServices.register(services);
        PlayerServices.register(services);
        SignupServices.register(services);
        UploadServices.register(services);
        TeamInfoServices.register(services);
        TeamDataServices.register(services);
        SmsServices.register(services);
        InsuranceServices.register(services);
        FeedbackServices.register(services);
        FinanceServices.register(services);
        MallServices.register(services);
        MessageServices.register(services);
        SameCityServices.register(services);
        TacticsServices.register(services);
        InvitationServices.register(services);
        ResultServices.register(services);
    }

    /** A started server on a free port of 127.0.0.1, with empty state. */
    public static Backend start() throws IOException {
        // Port 0 lets the operating system choose a free port, which port() then reports.
        return start(0);
    }

    private static Backend start(int port) throws IOException {
        BackendState state = new BackendState(Catalogue.load());
        // A backlog of 0 makes HttpServer use the system default queue length.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService workers = Executors.newCachedThreadPool(new ThreadFactory() {
            private int count;

            // Synchronized because the pool may ask for threads from several threads at once and
            // count is shared.
            @Override
            public synchronized Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "backend-" + (++count));
                // Daemon threads let the JVM exit even if stop() is never called.
                thread.setDaemon(true);
                return thread;
            }
        });
        final Backend backend = new Backend(server, workers, state);
        // The single context "/" catches every path, so any URL the app names reaches handle.
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                backend.handle(exchange);
            }
        });
        // The executor has to be set before start(), which is why it is set here rather than
        // after.
        server.setExecutor(workers);
        server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        // stop(0) does not wait for exchanges in progress, and shutdownNow then interrupts the
        // workers still running.
        server.stop(0);
        workers.shutdownNow();
    }

    /**
     * The state is returned live; answer holds this same object's lock while a service runs.
     */
    public BackendState state() {
        return state;
    }

    /** How many requests have been answered so far: tests wait until it stops growing. */
    public int served() {
        return served.get();
    }

    /** Serves on port args[0] (default 0, any free one) until the process is killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Backend backend = start(port);
        System.out.println("backend listening on 127.0.0.1:" + backend.port());
        // Nothing ever counts this latch down, so main blocks forever; the daemon workers alone
        // would not keep the process alive.
        new CountDownLatch(1).await();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                // an uploaded picture, fetched by its address, whatever size rule follows its "!";
                // nothing else is served
                String path = exchange.getRequestURI().getPath().split("!")[0];
                // A method other than GET or POST gets null here and so a 404. A path such as
                // "/pic/a.jpg!200x200" is looked up as "/pic/a.jpg".
                byte[] picture = "GET".equalsIgnoreCase(exchange.getRequestMethod())
                        ? state.part(UploadServices.Uploads.class).picture(path) : null;
                if (picture == null) {
                    // A length of -1 sends the 404 with no body.
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                exchange.sendResponseHeaders(200, picture.length);
                OutputStream out = exchange.getResponseBody();
                out.write(picture);
                out.close();
                return;
            }
            // Malformed input is not rejected at this point: answer() turns it into an error
            // envelope, so a POST always receives HTTP 200.
            String request = new String(readAll(exchange.getRequestBody()), UTF_8);
            byte[] answer = gson.toJson(answer(request)).getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
            // Incremented only after the stream is closed, so a test that sees the count rise
            // knows the whole answer has been sent.
            served.incrementAndGet();
        } finally {
            // Closes the exchange on every path, including the 404 and an IOException while
            // writing.
            exchange.close();
        }
    }

    private JsonObject answer(String request) {
        try {
            JsonObject envelope;
            try {
                JsonElement parsed = JsonParser.parseString(request);
                // Anything other than a JSON object, such as an array or a bare number, fails the
                // same way as an unknown service.
                if (!parsed.isJsonObject()) {
                    throw Failure.illegal();
                }
                envelope = parsed.getAsJsonObject();
            } catch (JsonParseException e) {
                throw Failure.illegal();
            }
            // A missing name gives a null key, which HashMap simply does not find, so it also ends
            // up as an illegal request.
            Service service = services.get(serviceName(envelope));
            if (service == null) {
                throw Failure.illegal();
            }
            JsonElement body = envelope.get("body");
            // An absent body or a JSON null body is allowed and reaches the service as a Fields
            // over null; any other non-object body is refused.
            if (body != null && !body.isJsonNull() && !body.isJsonObject()) {
                throw Failure.illegal();
            }
            JsonObject answer;
            // Services run one at a time across all worker threads, so each one reads and changes
            // the state without interleaving with another.
            synchronized (state) {
                answer = service.answer(new Fields(body != null && body.isJsonObject()
                        ? body.getAsJsonObject() : null), state);
            }
            return envelope(0, "成功", answer);
        } catch (Failure failure) {
            JsonObject body = new JsonObject();
            body.addProperty("isValid", "0");
            return envelope(failure.getCode(), failure.getMessage(), body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject body = new JsonObject();
            body.addProperty("isValid", "0");
            return envelope(500, "服务器异常", body);
        }
    }

    /** header.servicename on the old beans, header.serviceName on the new ones. */
    private static String serviceName(JsonObject envelope) {
        JsonElement header = envelope.get("header");
        if (header == null || !header.isJsonObject()) {
            return null;
        }
        // The lowercase key is tried first, so when both are present it wins. A numeric value such
        // as 5 is read as "5".
        for (String key : new String[]{"servicename", "serviceName"}) {
            JsonElement name = header.getAsJsonObject().get(key);
            if (name != null && name.isJsonPrimitive()) {
                return name.getAsString();
            }
        }
        return null;
    }

    private static JsonObject envelope(int rspCode, String rspMsg, JsonObject body) {
        JsonObject header = new JsonObject();
        header.addProperty("rspCode", rspCode);
        header.addProperty("rspMsg", rspMsg);
        JsonObject envelope = new JsonObject();
        envelope.add("header", header);
        // A service that returns null still gets an empty body object, never a missing one.
        envelope.add("body", body != null ? body : new JsonObject());
        return envelope;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Reads until the end of the stream rather than trusting a declared length.
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
