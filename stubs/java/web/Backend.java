// Stand-in for the app's web back-end (sign-in and sensor-data server behind ApiInterface), on loopback.
package web;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * Answers the three calls from what it is sent:
 * POST /login (form email, password): a token when they are the account it was started with, else 401;
 * POST /api/v1/SendSensordata (form jsonData, a JSON object with latitude and longitude): keeps the reading;
 * GET /getNearestLocation (headers authorization = a token, lat, lon): the kept reading nearest to
 * lat/lon, with its distance_m.
 */
public class Backend {

    /**
     * Keeps the issued tokens and every posted reading in memory only, so both are lost when the
     * process stops, and serves the three routes from them on the JDK's built-in HTTP server;
     * start must run before port or stop.
     */
    private final String email;
    private final String password;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final List<JsonObject> readings = new CopyOnWriteArrayList<>();
    private HttpServer server;

    public Backend(String email, String password) {
        this.email = email;
        this.password = password;
    }

    /** Listens on the loopback address; port 0 takes a free one. */
    public Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/login", this::login);
        server.createContext("/api/v1/SendSensordata", this::sendSensorData);
        server.createContext("/getNearestLocation", this::nearestLocation);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void login(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        JsonObject answer = new JsonObject();
        if (!email.equals(form.get("email")) || !password.equals(form.get("password"))) {
            answer.addProperty("error", "wrong email or password");
            reply(exchange, 401, answer);
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        answer.addProperty("email", email);
        answer.addProperty("token", token);
        reply(exchange, 200, answer);
    }

    private void sendSensorData(HttpExchange exchange) throws IOException {
        try {
            JsonObject reading = JsonParser.parseString(form(exchange).get("jsonData")).getAsJsonObject();
            reading.get("latitude").getAsDouble();
            reading.get("longitude").getAsDouble();
            readings.add(reading);
            reply(exchange, 200, null);
        } catch (RuntimeException e) {
            reply(exchange, 400, null);
        }
    }

    private void nearestLocation(HttpExchange exchange) throws IOException {
        if (!tokens.contains(exchange.getRequestHeaders().getFirst("authorization"))) {
            reply(exchange, 401, null);
            return;
        }
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(exchange.getRequestHeaders().getFirst("lat"));
            lon = Double.parseDouble(exchange.getRequestHeaders().getFirst("lon"));
        } catch (RuntimeException e) {
            reply(exchange, 400, null);
            return;
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject reading : readings) {
            double d = distance(lat, lon, reading.get("latitude").getAsDouble(), reading.get("longitude").getAsDouble());
            if (d < best) {
                best = d;
                nearest = reading;
            }
        }
        if (nearest == null) {
            reply(exchange, 404, null);
            return;
        }
        JsonObject answer = nearest.deepCopy();
        answer.addProperty("distance_m", best);
        reply(exchange, 200, answer);
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))
                .lines().collect(Collectors.joining());
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, int code, JsonObject answer) throws IOException {
        byte[] body = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs by itself: java web.Backend EMAIL PASSWORD [PORT, default 8080]. */
    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(args[0], args[1]).start(args.length > 2 ? Integer.parseInt(args[2]) : 8080);
        System.out.println("back-end on http://127.0.0.1:" + backend.port() + "/");
    }
}
