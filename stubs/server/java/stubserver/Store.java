package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The server's in-memory state, seeded from /stubserver/seed.json. Thread-safe: every method that
 * touches mutable state is synchronized on this Store.
 *
 * Holds the app credentials, access tokens, refresh tokens, the version list and named tables of
 * rows (users, goods, orders, ...). Per-user rows carry the {@code uid} param (the app's identity,
 * "0" when logged out; the token is app-level, API.md §0).
 */
public final class Store {
    public static final String SEED_RESOURCE = "/stubserver/seed.json";

    public record TokenPair(String token, String refreshToken) {}

    /** One app release; url may be relative to the server's base URL. */
    public record Version(String version, String url, boolean forced, List<String> description) {}

    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject seed;
    private final String appId;
    private final String appSecret;
    private final List<Version> versions = new ArrayList<>();

    /** access token → the refresh token it came from. */
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Set<String> refreshTokens = new HashSet<>();

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();

    public Store(JsonObject seed) {
        this.seed = seed.deepCopy();
        JsonObject app = seed.getAsJsonObject("app");
        appId = app.get("appid").getAsString();
        appSecret = app.get("secret").getAsString();
        for (JsonElement e : seed.getAsJsonArray("versions")) {
            JsonObject v = e.getAsJsonObject();
            List<String> lines = new ArrayList<>();
            if (v.has("description")) v.getAsJsonArray("description").forEach(l -> lines.add(l.getAsString()));
            versions.add(new Version(v.get("version").getAsString(), v.get("url").getAsString(),
                    v.has("is_forced") && v.get("is_forced").getAsBoolean(), List.copyOf(lines)));
        }
    }

    /** A store seeded from the class path resource /stubserver/seed.json. */
    public static Store load() {
        try (InputStream in = Store.class.getResourceAsStream(SEED_RESOURCE)) {
            if (in == null) throw new IllegalStateException(SEED_RESOURCE + " not on the class path");
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read " + SEED_RESOURCE, e);
        }
    }

    /** A copy of one top-level section of the seed, or null. */
    public JsonElement seed(String section) {
        JsonElement e = seed.get(section);
        return e == null ? null : e.deepCopy();
    }

    // ---- tokens ----

    public boolean isAppCredential(String appid, String secret) {
        return appId.equals(appid) && appSecret.equals(secret);
    }

    /** A new access token and a new refresh token. Earlier ones stay valid. */
    public synchronized TokenPair issueTokens() {
        String refresh = randomToken();
        String access = randomToken();
        refreshTokens.add(refresh);
        accessTokens.put(access, refresh);
        return new TokenPair(access, refresh);
    }

    /**
     * A new access token for a known refresh token (which stays the same: the app never rotates
     * it), or null if the refresh token is empty or unknown. The earlier access tokens of that
     * refresh token stay valid: requests already in flight with them must not loop on 40011.
     */
    public synchronized String refreshAccessToken(String refresh) {
        if (refresh == null || !refreshTokens.contains(refresh)) return null;
        String access = randomToken();
        accessTokens.put(access, refresh);
        return access;
    }

    public synchronized boolean isValidToken(String token) {
        return token != null && accessTokens.containsKey(token);
    }

    // ---- tables ----

    /**
     * The rows of a named table, a live list, seeded on first use from the seed's array section of
     * the same name (empty if there is none). Actions run one at a time under this store's lock
     * (StubServer.dispatch), so they read and change rows freely.
     */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, n -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonElement section = seed.get(n);
            if (section != null && section.isJsonArray()) {
                section.getAsJsonArray().forEach(e -> rows.add(e.getAsJsonObject().deepCopy()));
            }
            return rows;
        });
    }

    /** The first row of the table whose field holds value (compared as strings), or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            JsonElement e = row.get(field);
            if (e != null && !e.isJsonNull() && e.getAsString().equals(value)) return row;
        }
        return null;
    }

    /** A new id for the table's rows, as a string; ids from 1001 up, above the seed's own. */
    public synchronized String nextId(String table) {
        return String.valueOf(lastIds.merge(table, 1001, (old, one) -> old + 1));
    }

    // ---- versions ----

    /** The seed's versions, in seed order (immutable). */
    public List<Version> versions() {
        return List.copyOf(versions);
    }

    private static String randomToken() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder(32);
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
