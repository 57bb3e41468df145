// Stand-in for the app's content server: a small HTTP server on 127.0.0.1 that answers the app's requests
// (atv5.php config, category list, category items, latest lists, images) from the files of a data folder
// (stubs/data/), by the request's path and query:
//   settings.txt     the HDwallact settings, key=value
//   rows.txt         which categories' items fill each list of the config and latest answers
//   cats.txt         the categories of each type (ctype) and language page (cpage)
//   items/*.txt      the items, by category (first column)
//   images/<folder>/<file>.png, served for /images/.../<folder>/<file> and /images/.../<folder>/thumb/<file>
// The .txt tables are '|'-separated; their first line names the keys (suffix '#': an int, prefix '@': not sent),
// an empty value is left out, and a value starting with '/' is sent as a URL on the request's Host.
// A malformed config answer for a test: a file named "broken" in the data folder; the config answer is its text.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ContentServer {
    private final HttpServer http;
    private final Path dir;

    private ContentServer(HttpServer http, Path dir) {
        this.http = http;
        this.dir = dir;
    }

    /** Starts on 127.0.0.1 (port 0: any free port), answering from dataDir. */
    public static ContentServer start(int port, Path dataDir) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ContentServer server = new ContentServer(http, dataDir);
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Arguments: [port] [dataDir], defaults 8080 and stubs/data. */
    public static void main(String[] a) {
        ContentServer server = start(a.length > 0 ? Integer.parseInt(a[0]) : 8080, Paths.get(a.length > 1 ? a[1] : "stubs/data"));
        System.out.println("content server on http://127.0.0.1:" + server.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
        String type = "application/json; charset=utf-8";
        int code = 200;
        byte[] body;
        try {
            Path image = path.startsWith("/images/") ? image(path) : null;
            if (path.equals("/atv5.php")) {
                body = api(query(ex.getRequestURI().getRawQuery()), base).getBytes(UTF_8);
            } else if (image != null) {
                body = Files.readAllBytes(image);
                type = "image/png";
            } else {
                code = 404;
                body = "not found".getBytes(UTF_8);
            }
        } catch (IllegalArgumentException e) {
            code = 400;
            body = "bad request".getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", code == 200 ? type : "text/plain");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** Parses the query; a key without '=' (auto, catlist, latest) maps to "". */
    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        for (String p : raw == null ? new String[0] : raw.split("&")) {
            int i = p.indexOf('=');
            q.put(URLDecoder.decode(i < 0 ? p : p.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), UTF_8));
        }
        return q;
    }

    private String api(Map<String, String> q, String base) throws IOException {
        String ctype = q.get("ctype");
        int hr = Integer.parseInt(q.getOrDefault("hr", "0"));
        Integer.parseInt(q.get("vc"));
        if (q.getOrDefault("pk", "").isEmpty() || hr < 0 || hr > 23 || ctype != null && !ctype.matches("[PM]")) {
            throw new IllegalArgumentException();
        }
        Map<String, List<String>> items = items(base);
        if (q.containsKey("catid")) {
            return "{\"HDcatitems\":" + array(items.getOrDefault(q.get("catid"), List.of())) + "}";
        }
        if (q.containsKey("latest")) {
            return "{" + rows(q, hr, true, items) + "}";
        }
        if (q.containsKey("catlist")) {
            String page = String.valueOf(Integer.parseInt(q.get("cpage")));
            List<String> cats = lines("cats.txt");
            String[] keys = cats.get(0).split("\\|");
            List<String> list = new ArrayList<>();
            for (String line : cats.subList(1, cats.size())) {
                String[] v = line.split("\\|");
                if (v[0].equals(ctype) && v[1].equals(page)) {
                    list.add(object(keys, v, base, "\"count\":" + items.getOrDefault(v[2], List.of()).size()));
                }
            }
            return "{\"HDcatlist\":" + array(list) + "}";
        }
        if (Files.exists(dir.resolve("broken"))) {
            return Files.readString(dir.resolve("broken"));
        }
        List<String> settings = lines("settings.txt");
        String[] keys = settings.stream().map(s -> s.substring(0, s.indexOf('='))).toArray(String[]::new);
        String[] values = settings.stream().map(s -> s.substring(s.indexOf('=') + 1)).toArray(String[]::new);
        return "{\"HDwallact\":[" + object(keys, values, base, null) + "]," + rows(q, hr, false, items) + "}";
    }

    /** The lists of rows.txt for the config (latest false) or latest answer, as "KEY":[items],... */
    private String rows(Map<String, String> q, int hr, boolean latest, Map<String, List<String>> items) throws IOException {
        Map<String, String> spec = new LinkedHashMap<>();
        for (String line : lines("rows.txt")) {
            spec.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
        }
        StringJoiner out = new StringJoiner(",");
        for (String key : spec.keySet()) {
            if (key.contains(".") || key.startsWith("HDlatest") != latest) {
                continue;
            }
            List<String> cats = Arrays.asList(spec.getOrDefault(key + "." + q.get("ln"),
                    spec.getOrDefault(key + "." + q.get("ctype"), spec.get(key))).split(","));
            if (key.equals("HDtoday")) {
                Collections.rotate(cats, -hr * cats.size() / 24);
            }
            List<String> list = new ArrayList<>();
            cats.forEach(c -> list.addAll(items.getOrDefault(c, List.of())));
            out.add("\"" + key + "\":" + array(list));
        }
        return out.toString();
    }

    /** Every item of items/*.txt as JSON, by category. */
    private Map<String, List<String>> items(String base) throws IOException {
        Map<String, List<String>> items = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.list(dir.resolve("items"))) {
            files = s.sorted().collect(Collectors.toList());
        }
        for (Path f : files) {
            List<String> t = lines(dir.relativize(f).toString());
            String[] keys = t.get(0).split("\\|");
            for (String line : t.subList(1, t.size())) {
                String[] v = line.split("\\|");
                items.computeIfAbsent(v[0], c -> new ArrayList<>()).add(object(keys, v, base, null));
            }
        }
        return items;
    }

    private List<String> lines(String name) throws IOException {
        return Files.readAllLines(dir.resolve(name), UTF_8).stream()
                .filter(s -> !s.isBlank() && !s.startsWith("#")).collect(Collectors.toList());
    }

    private static String object(String[] keys, String[] values, String base, String extra) {
        StringJoiner o = new StringJoiner(",", "{", "}");
        for (int i = 0; i < keys.length && i < values.length; i++) {
            String k = keys[i];
            String v = values[i];
            if (k.startsWith("@") || v.isEmpty()) {
                continue;
            }
            if (k.endsWith("#")) {
                o.add(string(k.substring(0, k.length() - 1)) + ":" + v);
            } else {
                o.add(string(k) + ":" + string(v.startsWith("/") ? base + v : v));
            }
        }
        if (extra != null) {
            o.add(extra);
        }
        return o.toString();
    }

    private static String array(List<String> list) {
        return "[" + String.join(",", list) + "]";
    }

    private static String string(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** data/images/<folder>/<file> for /images/.../<folder>/[thumb/]<file>, or null. */
    private Path image(String path) {
        String[] s = path.split("/");
        if (s.length < 4 || path.contains("..")) {
            return null;
        }
        String folder = s[s.length - 2].equals("thumb") ? s[s.length - 3] : s[s.length - 2];
        Path f = dir.resolve("images").resolve(folder).resolve(s[s.length - 1]);
        return Files.isRegularFile(f) ? f : null;
    }
}
