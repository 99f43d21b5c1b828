package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's template server, which cannot be had: a small working replacement on the
 * JDK's HTTP server that computes each answer from its data in stubs/server/data. Under
 * {@code <base>API/V1/}: {@code key}, {@code templates} (key, ratio; "0" lists every ratio),
 * {@code template} (key, cat_id, post_id), {@code backgrounds}, {@code stickers} (one category per
 * folder under files/background/ and files/background/Sticker/) and {@code remote_config}; every
 * other path is a file under data/files/ (backgrounds, stickers, template images). Templates are
 * listed in data order, oldest first. Keys are signed with the data's secret, so they stay valid
 * across restarts. Starts from main() on the port of the app's base_url setting, or in-process
 * through start(port) and stop().
 */
public final class TemplateServer {
    static final File DATA = new File("stubs/server/data");
    private static final AtomicLong issued = new AtomicLong();
    private static HttpServer server;

    private TemplateServer() {
    }

    public static void main(String[] args) throws IOException {
        String strings = new String(Files.readAllBytes(new File("src/main/res/values/strings.xml").toPath()),
                StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("name=\"base_url\"[^>]*>([^<]+)<").matcher(strings);
        if (!m.find()) {
            throw new IllegalStateException("no base_url string in src/main/res/values/strings.xml");
        }
        start(URI.create(m.group(1).trim()).getPort());
        System.out.println("Template server at " + m.group(1).trim() + " serving " + DATA.getAbsolutePath());
    }

    public static synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/API/V1/key", ex -> json(ex, HttpURLConnection.HTTP_OK, one("key", issueKey(templates()))));
        server.createContext("/API/V1/templates", TemplateServer::templateList);
        server.createContext("/API/V1/template", TemplateServer::template);
        server.createContext("/API/V1/backgrounds", ex -> json(ex, HttpURLConnection.HTTP_OK, categories(new File(DATA, "files/background"), "Sticker")));
        server.createContext("/API/V1/stickers", ex -> json(ex, HttpURLConnection.HTTP_OK, categories(new File(DATA, "files/background/Sticker"), null)));
        server.createContext("/API/V1/remote_config", ex -> json(ex, HttpURLConnection.HTTP_OK, read("remote-config.json")));
        server.createContext("/", TemplateServer::file);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Category list; each entry holds the category's templates of the asked ratio ("0": all). */
    private static void templateList(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        JsonObject data = templates();
        if (!validKey(data, q.get("key"))) {
            json(ex, HttpURLConnection.HTTP_UNAUTHORIZED, one("error", "invalid key"));
            return;
        }
        String ratio = q.getOrDefault("ratio", "0");
        JsonArray list = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("categories")) {
            JsonObject cat = c.getAsJsonObject();
            JsonArray posters = new JsonArray();
            for (JsonElement t : cat.getAsJsonArray("templates")) {
                JsonObject tpl = t.getAsJsonObject();
                if (ratio.equals("0") || ratio.equals(tpl.get("ratio").getAsString())) {
                    JsonObject poster = new JsonObject();
                    poster.add("post_id", tpl.get("post_id"));
                    poster.addProperty("post_thumb", base(ex) + "template/back/" + tpl.get("back").getAsString());
                    posters.add(poster);
                }
            }
            JsonObject out = new JsonObject();
            out.add("cat_id", cat.get("cat_id"));
            out.add("cat_name", cat.get("cat_name"));
            out.add("poster_list", posters);
            list.add(out);
        }
        json(ex, HttpURLConnection.HTTP_OK, one("data", list));
    }

    /** One template by category and id: its ratio, back image URL and placed stickers. */
    private static void template(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        JsonObject data = templates();
        if (!validKey(data, q.get("key"))) {
            json(ex, HttpURLConnection.HTTP_UNAUTHORIZED, one("error", "invalid key"));
            return;
        }
        for (JsonElement c : data.getAsJsonArray("categories")) {
            if (!c.getAsJsonObject().get("cat_id").getAsString().equals(q.get("cat_id"))) {
                continue;
            }
            for (JsonElement t : c.getAsJsonObject().getAsJsonArray("templates")) {
                JsonObject tpl = t.getAsJsonObject();
                if (tpl.get("post_id").getAsString().equals(q.get("post_id"))) {
                    JsonObject out = new JsonObject();
                    out.add("ratio", tpl.get("ratio"));
                    out.addProperty("back_image", base(ex) + "template/back/" + tpl.get("back").getAsString());
                    out.add("sticker_info", tpl.get("stickers"));
                    json(ex, HttpURLConnection.HTTP_OK, out);
                    return;
                }
            }
        }
        json(ex, HttpURLConnection.HTTP_NOT_FOUND, one("error", "no such template"));
    }

    /** One category per folder (sorted by name), one image per file; paths relative to dir. */
    private static JsonObject categories(File dir, String skip) {
        File[] folders = dir.listFiles(f -> f.isDirectory() && !f.getName().equals(skip));
        Arrays.sort(folders);
        JsonArray list = new JsonArray();
        for (int i = 0; i < folders.length; i++) {
            File[] files = folders[i].listFiles(File::isFile);
            Arrays.sort(files);
            JsonArray images = new JsonArray();
            for (int j = 0; j < files.length; j++) {
                JsonObject image = new JsonObject();
                image.addProperty("id", j + 1);
                image.addProperty("category_name", folders[i].getName());
                image.addProperty("image_url", folders[i].getName() + "/" + files[j].getName());
                image.addProperty("thumb_url", folders[i].getName() + "/" + files[j].getName());
                images.add(image);
            }
            JsonObject cat = new JsonObject();
            cat.addProperty("category_id", i + 1);
            cat.addProperty("category_name", folders[i].getName());
            cat.add("category_list", images);
            list.add(cat);
        }
        return one("thumbnail_bg", list);
    }

    private static void file(HttpExchange ex) throws IOException {
        File root = new File(DATA, "files");
        File f = new File(root, ex.getRequestURI().getPath());
        if (!f.isFile() || !f.getCanonicalPath().startsWith(root.getCanonicalPath())) {
            json(ex, HttpURLConnection.HTTP_NOT_FOUND, one("error", "not found"));
            return;
        }
        byte[] body = Files.readAllBytes(f.toPath());
        ex.getResponseHeaders().set("Content-Type", f.getName().endsWith(".png") ? "image/png" : "application/octet-stream");
        send(ex, HttpURLConnection.HTTP_OK, body);
    }

    private static String issueKey(JsonObject data) {
        long n = issued.incrementAndGet();
        return n + "-" + sign(data, n);
    }

    private static boolean validKey(JsonObject data, String key) {
        Matcher m = key == null ? null : Pattern.compile("(\\d+)-([0-9a-f]+)").matcher(key);
        return m != null && m.matches() && m.group(2).equals(sign(data, Long.parseLong(m.group(1))));
    }

    private static String sign(JsonObject data, long n) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(
                    (data.get("key_secret").getAsString() + ":" + n).getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                s.append(String.format("%02x", digest[i]));
            }
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject templates() throws IOException {
        return read("templates.json");
    }

    private static JsonObject read(String name) throws IOException {
        try (Reader r = Files.newBufferedReader(new File(DATA, name).toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private static JsonObject one(String name, Object value) {
        JsonObject o = new JsonObject();
        o.add(name, value instanceof JsonElement ? (JsonElement) value : new Gson().toJsonTree(value));
        return o;
    }

    private static String base(HttpExchange ex) {
        return "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static void json(HttpExchange ex, int code, JsonObject body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, code, body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
