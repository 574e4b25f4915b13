package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/** Turns the seed's server-relative image paths ("files/seed/x.png") into absolute URLs to this server. */
public final class Images {
    private Images() {}

    /** Absolute URL: unchanged if it already starts with http (or is null/empty), else baseUrl + path. */
    public static String url(Call call, String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path;
        return call.baseUrl() + path.replaceFirst("^/+", "");
    }

    /**
     * An images field (a JSON-array STRING, of paths or of {url,name,uid,status} objects) with every
     * path made absolute; text that is not a JSON array is returned as is.
     */
    public static String urls(Call call, String jsonArray) {
        if (jsonArray == null || jsonArray.isEmpty()) return jsonArray;
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(jsonArray);
        } catch (JsonParseException e) {
            return jsonArray;
        }
        if (!parsed.isJsonArray()) return jsonArray;
        JsonArray out = new JsonArray();
        for (JsonElement e : parsed.getAsJsonArray()) {
            if (e.isJsonPrimitive()) {
                out.add(new JsonPrimitive(url(call, e.getAsString())));
            } else if (e.isJsonObject() && e.getAsJsonObject().has("url")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("url", url(call, o.get("url").getAsString()));
                out.add(o);
            } else {
                out.add(e);
            }
        }
        return out.toString();
    }

    /** HTML whose relative img src="files/…" paths point at this server. */
    public static String html(Call call, String html) {
        if (html == null) return null;
        return html.replace("src=\"files/", "src=\"" + call.baseUrl() + "files/");
    }
}
