package stubserver;

import java.util.HashMap;
import java.util.Map;

/** Registry of actions, keyed "rq" (no type) or "rq/type". */
public final class Actions {

    /** What a request must carry in its {@code token} field for the action to run. */
    public enum Access {
        /** No token checked (token, refresh). */
        OPEN,
        /** Empty token accepted; a non-empty one must be valid (check-version runs before the first token). */
        EMPTY_OR_VALID_TOKEN,
        /** A valid access token is required (the default). */
        VALID_TOKEN
    }

    record Entry(Access access, Action action) {}

    private final Map<String, Entry> byKey = new HashMap<>();

    /** Registers an action that needs a valid token. key: "rq" or "rq/type". */
    public void on(String key, Action action) {
        on(key, Access.VALID_TOKEN, action);
    }

    public void on(String key, Access access, Action action) {
        if (byKey.putIfAbsent(key, new Entry(access, action)) != null) {
            throw new IllegalStateException("action registered twice: " + key);
        }
    }

    /** The entry for rq (type null or empty) or rq/type; null if unknown. */
    Entry find(String rq, String type) {
        if (rq == null || rq.isEmpty()) return null;
        return byKey.get(type == null || type.isEmpty() ? rq : rq + "/" + type);
    }
}
