package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;

/** One request as an action sees it: typed access to the JSON body, plus the shared Store. */
public final class Call {
    private final JsonObject body;
    private final Store store;
    private final String baseUrl;

    public Call(JsonObject body, Store store, String baseUrl) {
        this.body = body;
        this.store = store;
        this.baseUrl = baseUrl;
    }

    public Store store() { return store; }

    /** "http://127.0.0.1:PORT/" — for URLs that point back at this server. */
    public String baseUrl() { return baseUrl; }

    public JsonObject body() { return body; }

    public String rq() { return str("rq"); }

    public String type() { return str("type"); }

    /** The access token sent, "" if none. */
    public String token() { return str("token", ""); }

    public boolean has(String key) {
        JsonElement e = body.get(key);
        return e != null && !e.isJsonNull();
    }

    /**
     * The param as a string: strings raw, whole numbers without a fraction (5 and 5.0 → "5"),
     * other numbers plain ("2.5"), booleans "true"/"false", objects/arrays as JSON; null if absent.
     */
    public String str(String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) return e.toString();
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) {
            BigDecimal d = p.getAsBigDecimal();
            BigDecimal s = d.stripTrailingZeros();
            return s.scale() <= 0 ? s.toBigInteger().toString() : s.toPlainString();
        }
        return p.getAsString();
    }

    public String str(String key, String fallback) {
        String s = str(key);
        return s == null ? fallback : s;
    }

    /** The param as an int whether sent as number or string (paging: page/p); fallback if absent or not a number. */
    public int intOr(String key, int fallback) {
        String s = str(key);
        if (s == null) return fallback;
        try {
            return new BigDecimal(s.trim()).intValue();
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
