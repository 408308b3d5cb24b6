// Stand-in for the sticker API server: POST Emotions, EmotionStickers, LiteStickers and the sticker images, from catalogue.json.
package stickerserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPOutputStream;

public final class StickerServer {
    public static final int PORT = 8765;
    static final Path DIR = Path.of("stubs", "stickerserver");
    static final Gson GSON = new Gson();
    static final Map<String, AtomicLong> VIEWS = new ConcurrentHashMap<>();
    static HttpServer server;
    static Catalogue catalogue;

    record Sticker(int id, String sid, boolean animated, String packId, String packName, List<String> emojis) {}
    record Emotion(int id, String title, int showOrder, List<Sticker> stickers) {}
    record Catalogue(List<String> apps, List<Emotion> emotions) {}

    public static synchronized void start() throws IOException {
        if (server != null) return;
        catalogue = GSON.fromJson(Files.readString(DIR.resolve("catalogue.json")), Catalogue.class);
        HttpServer s;
        try {
            s = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (BindException e) {
            return; // already serving from another class loader (another Robolectric sandbox) in this process
        }
        s.createContext("/", StickerServer::handle);
        s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r); t.setDaemon(true); return t; }));
        s.start();
        server = s;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Sticker server on http://127.0.0.1:" + PORT + "/");
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (ex.getRequestMethod().equals("GET") && path.matches("/images/\\w+\\.webp")) image(ex, path.substring(8));
            else if (!ex.getRequestMethod().equals("POST")) send(ex, 404, status(404, "Not found"));
            else {
                Map<String, Object> answer;
                try {
                    JsonObject req = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                    answer = answer(path, req, "http://" + ex.getRequestHeaders().getFirst("Host") + "/images/");
                } catch (RuntimeException e) {
                    answer = status(400, "Bad request");
                }
                send(ex, (int) answer.get("status"), answer);
            }
        } finally {
            ex.close();
        }
    }

    static Map<String, Object> answer(String path, JsonObject req, String base) {
        if (field(req, "Token").isBlank()) return status(401, "Token required");
        if (!catalogue.apps().contains(field(req, "App"))) return status(403, "Unknown app " + field(req, "App"));
        Map<String, Object> answer = status(200, "OK");
        List<Map<String, Object>> list = new ArrayList<>();
        switch (path) {
            case "/Emotions" -> {
                for (Emotion e : catalogue.emotions()) list.add(Map.of("id", e.id(), "title", e.title(), "showOrder", e.showOrder()));
                answer.put("emotions", list);
            }
            case "/EmotionStickers" -> {
                int id = req.get("id").getAsInt();
                for (Emotion e : catalogue.emotions()) if (e.id() == id) for (Sticker s : e.stickers()) list.add(sticker(s, base, true));
                answer.put("stickers", list);
            }
            case "/LiteStickers" -> {
                for (Emotion e : catalogue.emotions()) for (Sticker s : e.stickers()) list.add(sticker(s, base, false));
                list.sort(Comparator.comparingLong(m -> -(long) m.get("viewCount")));
                answer.put("stickers", list);
            }
            default -> answer = status(404, "Not found");
        }
        return answer;
    }

    static String field(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static Map<String, Object> sticker(Sticker s, String base, boolean withEmojis) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id());
        m.put("sid", s.sid());
        m.put("animated", s.animated());
        m.put("packId", s.packId());
        m.put("packName", s.packName());
        m.put("resourceUrl", base + s.sid() + ".webp");
        m.put("viewCount", VIEWS.computeIfAbsent(s.sid(), k -> new AtomicLong()).get());
        if (withEmojis) m.put("emojis", GSON.toJson(s.emojis()));
        return m;
    }

    static Map<String, Object> status(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", code);
        m.put("message", message);
        return m;
    }

    static void image(HttpExchange ex, String file) throws IOException {
        Path p = DIR.resolve("images").resolve(file);
        if (!Files.exists(p)) {
            send(ex, 404, status(404, "Not found"));
            return;
        }
        byte[] b = Files.readAllBytes(p);
        VIEWS.computeIfAbsent(file.substring(0, file.length() - 5), k -> new AtomicLong()).incrementAndGet();
        ex.getResponseHeaders().set("Content-Type", "image/webp");
        ex.sendResponseHeaders(200, b.length);
        ex.getResponseBody().write(b);
    }

    static void send(HttpExchange ex, int code, Object body) throws IOException {
        byte[] b = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        if (String.valueOf(ex.getRequestHeaders().getFirst("Accept-Encoding")).contains("gzip")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(out)) { gz.write(b); }
            b = out.toByteArray();
            ex.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        ex.sendResponseHeaders(code, b.length);
        ex.getResponseBody().write(b);
    }
}
