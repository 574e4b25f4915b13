package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Everything the HTTP side serves besides the action endpoint:
 * <ul>
 * <li>Aliyun OSS PutObject. The OSS Android SDK 2.9.5 (RequestMessage.buildCanonicalURL) puts no bucket in the
 * URL for an endpoint that is not an aliyuncs.com host: a host name gives PUT /&lt;object key&gt;, an IP address
 * gives PUT //&lt;object key&gt; plus a Host header from ClientConfiguration.setIpWithHeader (null by default,
 * which okhttp rejects before sending). Any PUT path (also /&lt;bucket&gt;/&lt;object&gt;) is stored and answered
 * 200 with the OSS ETag header ("MD5", upper-case hex, quoted), which PutObjectResponseParser reads. Its key is
 * listed in the store's table "oss_objects" ({@link #uploaded}).</li>
 * <li>GET of a stored path serves the bytes back.</li>
 * <li>GET /files/&lt;path&gt; serves an upload stored under &lt;path&gt; (with or without a bucket in front),
 * otherwise a generated one-colour PNG, so seed image URLs load.</li>
 * <li>GET of another path serves the page under resources/stubserver/pages at that path, if any.</li>
 * </ul>
 */
final class Files {
    private record Stored(byte[] bytes, String contentType) {}

    /** The resource folder of the pages served at their path (the privacy page, agreement/privacy.html). */
    private static final String PAGES = "/stubserver/pages/";

    /** path without the leading "/" → the uploaded object. */
    private final Map<String, Stored> objects = new ConcurrentHashMap<>();

    /** Serves ex; an upload is also listed in the store's table "oss_objects" (key, etag), for the actions that read uploads back. */
    void serve(HttpExchange ex, Store store) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getPath() == null ? "" : uri.getPath();
        // an IP endpoint makes the SDK request "//<object key>", which java.net.URI reads as authority + path
        if (uri.getScheme() == null && uri.getAuthority() != null) path = uri.getAuthority() + path;
        String key = path.replaceFirst("^/+", "");
        String method = ex.getRequestMethod();
        if (method.equals("PUT") && !key.isEmpty()) {
            byte[] bytes = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            objects.put(key, new Stored(bytes, type));
            synchronized (store) {
                JsonObject row = new JsonObject();
                row.addProperty("key", key);
                row.addProperty("etag", md5Upper(bytes));
                store.table("oss_objects").add(row);
            }
            setExactHeader(ex, "ETag", "\"" + md5Upper(bytes) + "\"");
            setExactHeader(ex, "x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase());
            send(ex, 200, null, new byte[0]);
            return;
        }
        if (!method.equals("GET") && !method.equals("HEAD")) {
            send(ex, 405, "text/plain; charset=utf-8", new byte[0]);
            return;
        }
        Stored stored = find(key);
        if (stored != null) {
            String type = stored.contentType() != null ? stored.contentType() : URLConnection.guessContentTypeFromName(key);
            send(ex, 200, type != null ? type : "application/octet-stream", stored.bytes());
        } else if (key.startsWith("files/")) {
            send(ex, 200, "image/png", placeholderPng(key));
        } else {
            try (InputStream page = key.isEmpty() ? null : Files.class.getResourceAsStream(PAGES + key)) {
                if (page != null) send(ex, 200, "text/html; charset=utf-8", page.readAllBytes());
                else send(ex, 404, "text/plain; charset=utf-8", new byte[0]);
            }
        }
    }

    /**
     * Whether the image at url was uploaded: an object stored under the URL's path, with or without a bucket in
     * front (the app builds the URLs of its uploads on its own public hosts: only the object key matches).
     */
    static boolean uploaded(Store store, String url) {
        String key;
        try {
            key = URI.create(url.trim()).getPath();
        } catch (IllegalArgumentException e) {
            return false;
        }
        key = key == null ? "" : key.replaceFirst("^/+", "");
        if (key.isEmpty()) return false;
        for (JsonObject row : store.table("oss_objects")) {
            String k = row.get("key").getAsString();
            if (k.equals(key) || k.endsWith("/" + key)) return true;
        }
        return false;
    }

    /** The upload at key; for files/&lt;rest&gt; also an upload at &lt;rest&gt; or at &lt;bucket&gt;/&lt;rest&gt;. */
    private Stored find(String key) {
        Stored s = objects.get(key);
        if (s != null || !key.startsWith("files/")) return s;
        String rest = key.substring("files/".length());
        s = objects.get(rest);
        if (s != null) return s;
        for (Map.Entry<String, Stored> e : objects.entrySet()) {
            String k = e.getKey();
            int slash = k.indexOf('/');
            if (slash > 0 && k.substring(slash + 1).equals(rest)) return e.getValue();
        }
        return null;
    }

    /**
     * Sets a response header under exactly this name. Headers normalizes names ("ETag" is sent as "Etag"), but
     * the OSS SDK reads headers.get("ETag") from a map that only also tries the lower-case "etag", so the
     * entry goes straight into Headers' own map (reached through sun.misc.Unsafe, since jdk.httpserver does
     * not open it to reflection). Falls back to the normalized name.
     */
    @SuppressWarnings("unchecked")
    private static void setExactHeader(HttpExchange ex, String name, String value) {
        Headers headers = ex.getResponseHeaders();
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Object unsafe = theUnsafe.get(null);
            long offset = (long) unsafeClass.getMethod("objectFieldOffset", Field.class)
                    .invoke(unsafe, Headers.class.getDeclaredField("map"));
            Map<String, List<String>> raw = (Map<String, List<String>>) unsafeClass
                    .getMethod("getObject", Object.class, long.class).invoke(unsafe, headers, offset);
            raw.put(name, new ArrayList<>(List.of(value)));
        } catch (ReflectiveOperationException | RuntimeException e) {
            headers.set(name, value);
        }
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        if (contentType != null) ex.getResponseHeaders().set("Content-Type", contentType);
        boolean head = ex.getRequestMethod().equals("HEAD");
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
        ex.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static String md5Upper(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder(32);
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 96×96 PNG of one soft colour derived from the path's hash. */
    static byte[] placeholderPng(String path) {
        int h = path.hashCode();
        // blend each channel halfway towards white so text over the image stays readable
        int r = 128 + ((h >> 16) & 0xFF) / 2, g = 128 + ((h >> 8) & 0xFF) / 2, b = 128 + (h & 0xFF) / 2;
        int size = 96;
        byte[] raw = new byte[size * (1 + 3 * size)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) r;
                raw[i++] = (byte) g;
                raw[i++] = (byte) b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        deflater.end();

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(size).putInt(size)
                .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(png, "IHDR", ihdr.array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
