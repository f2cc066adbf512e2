// Stand-in for the outside servers the launcher talks to, run on this machine: the update server (latest.json,
// notes.json, the APK), the icon library (icons/index.json and the icons), the weather and locator services and the
// open-meteo geocoding search. Files are served from a folder; /v1/search answers from a small city table.
// Point the program at it with the "system" preferences update_server, icon_base, weather_base and geoip_base.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LocalServer implements AutoCloseable {
    private final HttpServer server;
    private final Path root;
    private final List<String[]> cities = new ArrayList<>();

    /** Serves [root] on 127.0.0.1:[port] (0 picks a free port). */
    public LocalServer(Path root, int port) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                LocalServer.class.getResourceAsStream("cities.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.isBlank() && !line.startsWith("#")) cities.add(line.split("\t"));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to store in a setting, ending in a slash. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/v1/search")) {
                send(exchange, 200, search(query(exchange.getRequestURI().getRawQuery())));
                return;
            }
            Path file = root.resolve(path.substring(1)).normalize();
            // A folder's address (the locator's /json/) serves the folder's index.json.
            if (Files.isDirectory(file)) file = file.resolve("index.json");
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                send(exchange, 404, "not found: " + path);
                return;
            }
            exchange.sendResponseHeaders(200, Files.size(file));
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(file, out);
            }
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    /** The geocoding answer: cities whose name starts with the query, at most `count`. */
    private String search(Map<String, String> params) {
        String name = params.getOrDefault("name", "").trim().toLowerCase(Locale.ROOT);
        int count = Integer.parseInt(params.getOrDefault("count", "10"));
        StringBuilder json = new StringBuilder("{\"results\":[");
        int found = 0;
        for (String[] city : cities) {
            if (name.isEmpty() || found == count || !city[0].toLowerCase(Locale.ROOT).startsWith(name)) continue;
            if (found++ > 0) json.append(',');
            json.append(String.format(Locale.ROOT,
                    "{\"name\":\"%s\",\"country_code\":\"%s\",\"latitude\":%s,\"longitude\":%s,\"population\":%s}",
                    city[0], city[1], city[2], city[3], city[4]));
        }
        return found == 0 ? "{}" : json.append("]}").toString();
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", code == 200 ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** `java -cp stubs/target/stubs-1.0.jar stubs.LocalServer FOLDER [PORT]` */
    public static void main(String[] args) throws IOException {
        LocalServer server = new LocalServer(Path.of(args.length > 0 ? args[0] : "."), args.length > 1 ? Integer.parseInt(args[1]) : 8000);
        System.out.println("serving " + server.root + " at " + server.base());
    }
}
