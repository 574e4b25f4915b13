/*
 * Stand-in for the app's backend, which can't be had: the JSON action endpoint
 * POST api/interface.php (API.md: every rq/type the presenters send) and, later, the Aliyun OSS
 * uploads (objects PUT by oss/OssService and served back under /files/). In-memory state seeded
 * from /stubserver/seed.json. Binds 127.0.0.1 only.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    public static final String API_PATH = "/api/interface.php";

    /** One instance per rq group; a new group is one more entry here. */
    private static final List<ActionGroup> GROUPS = List.of(
            new TokenActions(),
            new AccountActions(), // account group (registers MoneyActions too)
            new ClassActions(), new LiveActions(), // classes group
            new OrderActions(), new BargainActions(), // orders group
            new CatalogActions(), // catalog group (registers CollegeActions too)
            new VersionActions());

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Actions actions = new Actions();

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        for (ActionGroup g : GROUPS) g.register(actions);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    /** Starts a server seeded from seed.json on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) {
        return start(port, Store.load());
    }

    /** Starts a server on the given store (e.g. one built from a test's own seed). */
    public static StubServer start(int port, Store store) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            StubServer server = new StubServer(http, store);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public Store store() { return store; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.equals(API_PATH) && method.equals("POST")) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                send(ex, 200, "application/json; charset=utf-8",
                        GSON.toJson(dispatch(body)).getBytes(StandardCharsets.UTF_8));
            } else {
                files(ex);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw e;
        }
    }

    private final Files files = new Files();

    /** Every other path: OSS PutObject uploads (PUT of any path), served back on GET, and /files/… images (see Files). */
    private void files(HttpExchange ex) throws IOException {
        files.serve(ex, store);
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    // ---- actions ----

    /** Parses the body, checks the action's token rule and runs it. The hash is not checked (API.md §0). */
    Reply dispatch(String body) {
        JsonElement json;
        try {
            json = JsonParser.parseString(body);
        } catch (JsonParseException e) {
            return Reply.fail("90000", "请求错误");
        }
        if (!json.isJsonObject()) return Reply.fail("90000", "请求错误");
        Call call = new Call(json.getAsJsonObject(), store, baseUrl());
        Actions.Entry entry = actions.find(call.rq(), call.type());
        if (entry == null) return Reply.unknownAction();
        String token = call.token();
        boolean tokenOk = switch (entry.access()) {
            case OPEN -> true;
            case EMPTY_OR_VALID_TOKEN -> token.isEmpty() || store.isValidToken(token);
            case VALID_TOKEN -> store.isValidToken(token);
        };
        if (!tokenOk) return Reply.invalidToken();
        try {
            synchronized (store) {
                return entry.action().handle(call);
            }
        } catch (RuntimeException e) {
            System.err.println("stubserver: " + call.rq() + "/" + call.type() + " failed");
            e.printStackTrace();
            return Reply.fail("90000", "服务器错误");
        }
    }
}
