// Stand-in for the two servers the app talks to, which can't be had here: the news feed
// (www.newsfeed.example) and the ad server (www.ads.example). One JDK HttpServer on 127.0.0.1;
// the app reaches it through the JVM's http.proxyHost/http.proxyPort settings. Every answer is
// computed from the request and from stubs/host/data (newsfeed.json and its image files); each
// request is logged, and registrations and advert clicks are recorded.
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StandInServer implements HttpHandler {
    private static final String DATA = "stubs/host/data/";
    private static final String NEWS = "www.newsfeed.example";
    private static final String ADS = "www.ads.example";

    /** Each request as "METHOD host/path". */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    /** The parameters of each registration and of each advert click, in order. */
    public final List<Map<String, String>> registrations = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, String>> clicks = Collections.synchronizedList(new ArrayList<>());

    private final JSONObject data;
    private final HttpServer server;
    private final Map<String, Integer> rotation = new HashMap<>();

    /** A request the server refuses, with its HTTP status. */
    static class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public StandInServer() throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA + "newsfeed.json")), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Forgets the log, the records and the advert rotation. */
    public void reset() {
        log.clear();
        registrations.clear();
        clicks.clear();
        synchronized (rotation) {
            rotation.clear();
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host").split(":")[0];
        Map<String, String> params = parse(uri.getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String request = exchange.getRequestMethod() + " " + host + uri.getPath();
        log.add(request);
        System.out.println("[stand-in] " + request + " " + params);

        int status = 200;
        byte[] body;
        String type = "application/json";
        try {
            Object answer = answer(host, uri.getPath(), params);
            if (answer instanceof byte[]) {
                body = (byte[]) answer;
                type = "image/png";
            } else {
                body = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Refusal e) {
            status = e.status;
            body = e.getMessage().getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object answer(String host, String path, Map<String, String> params) throws Exception {
        if (NEWS.equals(host)) {
            switch (path) {
                case "/webroot/news/register":
                    registrations.add(required(params, "i", "v"));
                    return new JSONObject().put("registered", true);
                case "/webroot/news/init/categories":
                    return new JSONObject().put("categories", pick(data.getJSONArray("categories"), "name", "hash", "theme"));
                case "/webroot/news/init/papers":
                    return new JSONObject().put("papers", pick(data.getJSONArray("papers"), "name", "url", "hash", "thumbnail", "theme"));
                case "/webroot/news/timelines/2":
                    required(params, "p", "c");
                    return timelines(chosen("papers", params.get("p")), chosen("categories", params.get("c")));
                case "/webroot/news/search":
                    return search(required(params, "s").get("s").toLowerCase(Locale.ROOT));
            }
            if (path.startsWith("/thumbs/")) {
                return image(path.substring("/thumbs/".length()));
            }
        } else if (ADS.equals(host)) {
            if (path.equals("/webroot/advert/fetch")) {
                return new JSONObject().put("advert", advert(params.get("k")));
            }
            if (path.startsWith("/webroot/advert/click/")) {
                params.put("id", path.substring("/webroot/advert/click/".length()));
                clicks.add(params);
                return new JSONObject().put("recorded", true);
            }
        }
        throw new Refusal(404, "No such page: " + host + path);
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new LinkedHashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static Map<String, String> required(Map<String, String> params, String... names) {
        for (String name : names) {
            if (!params.containsKey(name)) {
                throw new Refusal(400, "Missing parameter " + name);
            }
        }
        return params;
    }

    /** The hashes chosen from a comma-separated list, all of them when it is empty. */
    private List<String> chosen(String kind, String hashes) throws JSONException {
        List<String> known = new ArrayList<>();
        JSONArray items = data.getJSONArray(kind);
        for (int i = 0; i < items.length(); i++) {
            known.add(items.getJSONObject(i).getString("hash"));
        }
        List<String> chosen = new ArrayList<>();
        for (String hash : hashes.split(",")) {
            if (hash.isEmpty()) {
                continue;
            }
            if (!known.contains(hash)) {
                throw new Refusal(400, "Unknown " + kind + " hash " + hash);
            }
            chosen.add(hash);
        }
        return chosen.isEmpty() ? known : chosen;
    }

    private static JSONArray pick(JSONArray items, String... keys) throws JSONException {
        JSONArray picked = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = new JSONObject(items.getJSONObject(i), keys);
            if (item.has("thumbnail")) {
                item.put("thumbnail", thumbnailUrl(item.getString("thumbnail")));
            }
            picked.put(item);
        }
        return picked;
    }

    private static String thumbnailUrl(String file) {
        return file.isEmpty() ? "" : "http://" + NEWS + "/thumbs/" + file;
    }

    private static long day(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private JSONObject find(String kind, String hash) throws JSONException {
        JSONArray items = data.getJSONArray(kind);
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getString("hash").equals(hash)) {
                return items.getJSONObject(i);
            }
        }
        throw new Refusal(500, "Data names an unknown " + kind + " hash " + hash);
    }

    private JSONObject article(JSONObject a) throws JSONException {
        int daysAgo = a.getInt("daysAgo");
        return new JSONObject()
                .put("title", a.getString("title"))
                .put("source", find("papers", a.getString("paper")).getString("name"))
                .put("link", a.getString("link"))
                .put("summary", a.getString("summary"))
                .put("thumbnail", thumbnailUrl(a.getString("thumbnail")))
                .put("new", daysAgo == 0 ? 1 : 0)
                .put("stale", daysAgo > 2 ? 1 : 0)
                .put("theme", find("categories", a.getString("category")).getString("theme"));
    }

    /** The chosen categories that have articles from the chosen papers, their articles by day, newest first. */
    private JSONArray timelines(List<String> papers, List<String> categories) throws JSONException {
        JSONArray result = new JSONArray();
        JSONArray articles = data.getJSONArray("articles");
        for (String hash : categories) {
            Map<Integer, JSONArray> days = new java.util.TreeMap<>();
            for (int i = 0; i < articles.length(); i++) {
                JSONObject a = articles.getJSONObject(i);
                if (a.getString("category").equals(hash) && papers.contains(a.getString("paper"))) {
                    days.computeIfAbsent(a.getInt("daysAgo"), d -> new JSONArray()).put(article(a));
                }
            }
            if (days.isEmpty()) {
                continue;
            }
            JSONArray sections = new JSONArray();
            for (Map.Entry<Integer, JSONArray> entry : days.entrySet()) {
                sections.put(new JSONObject().put("title", String.valueOf(day(entry.getKey()))).put("articles", entry.getValue()));
            }
            JSONObject category = find("categories", hash);
            result.put(new JSONObject().put("name", category.getString("name")).put("summary", category.getString("summary"))
                    .put("theme", category.getString("theme")).put("timelines", sections));
        }
        return result;
    }

    /** Articles whose title or summary holds the text, ignoring case; none for empty text. */
    private JSONArray search(String text) throws JSONException {
        JSONArray result = new JSONArray();
        JSONArray articles = data.getJSONArray("articles");
        DateTimeFormatter format = DateTimeFormatter.ofPattern("dd MMM yyyy");
        for (int i = 0; i < articles.length() && !text.isEmpty(); i++) {
            JSONObject a = articles.getJSONObject(i);
            if ((a.getString("title") + "\n" + a.getString("summary")).toLowerCase(Locale.ROOT).contains(text)) {
                result.put(article(a).put("date", LocalDate.now().minusDays(a.getInt("daysAgo")).format(format)));
            }
        }
        return result;
    }

    private static byte[] image(String file) throws IOException {
        if (!file.matches("[a-z0-9]+\\.png") || !Files.exists(Paths.get(DATA + file))) {
            throw new Refusal(404, "No such image: " + file);
        }
        return Files.readAllBytes(Paths.get(DATA + file));
    }

    /** The next of the adverts for the keyword, in turn; any advert when there is no keyword. */
    private JSONObject advert(String keyword) throws Exception {
        keyword = keyword == null ? "" : keyword;
        List<JSONObject> matching = new ArrayList<>();
        JSONArray adverts = data.getJSONArray("adverts");
        for (int i = 0; i < adverts.length(); i++) {
            JSONArray keywords = adverts.getJSONObject(i).getJSONArray("keywords");
            for (int k = 0; k < keywords.length(); k++) {
                if (keyword.isEmpty() || keywords.getString(k).equalsIgnoreCase(keyword)) {
                    matching.add(adverts.getJSONObject(i));
                    break;
                }
            }
        }
        if (matching.isEmpty()) {
            throw new Refusal(404, "No advert for " + keyword);
        }
        int turn;
        synchronized (rotation) {
            turn = rotation.merge(keyword.toLowerCase(Locale.ROOT), 1, Integer::sum) - 1;
        }
        JSONObject ad = matching.get(turn % matching.size());
        boolean image = ad.getString("type").equals("image");
        JSONObject advert = new JSONObject(ad, new String[]{"id", "type", "mime", "href", "width", "height", "collapsible", "expandable"})
                .put("beacon", "http://" + ADS + "/webroot/advert/click/" + ad.getString("id"))
                .put("media", image ? Base64.getEncoder().encodeToString(image(ad.getString("media"))) : ad.getString("media"));
        if (ad.getBoolean("expandable")) {
            advert.put("xmedia", image ? Base64.getEncoder().encodeToString(image(ad.getString("xmedia"))) : ad.getString("xmedia"));
        }
        if (image) {
            advert.put("expires", ad.getInt("expires"));
        } else {
            advert.put("background", new JSONObject().put("color", ad.getString("background")));
        }
        return advert;
    }
}
