package stubserver;

/**
 * The response body {"code":…,"message":…,"data":…}. code is always a string; data may be any
 * object Gson can write (Map, JsonElement, bean) or null, which is sent as data:null.
 */
public final class Reply {
    public final String code;
    public final String message;
    public final Object data;

    public Reply(String code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static Reply of(String code, String message, Object data) {
        return new Reply(code, message, data);
    }

    /** code "200", message "请求成功" (a message the app does not toast). */
    public static Reply ok(Object data) {
        return new Reply("200", "请求成功", data);
    }

    /** A failure: code must be outside the app's success set (API.md §0), data null. */
    public static Reply fail(String code, String message) {
        return new Reply(code, message, null);
    }

    public static Reply invalidToken() {
        return fail("40011", "无效的token值");
    }

    public static Reply unknownAction() {
        return fail("90000", "未知请求");
    }
}
