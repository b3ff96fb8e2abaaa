/*
 * Stand-in for the feedback server behind https://feedback.example/pricelist/price_list/api/,
 * which cannot be had. It is not the real server: a small HTTP server on loopback (the JDK's
 * com.sun.net.httpserver) that takes the form post SendFeedBack makes (POST send_feedback with
 * name, email, message), keeps each feedback in memory and answers {"status":true,"data":<entry>}.
 * A request it can't read (not a POST, or a field missing) gets 400; other paths get 404.
 * FeedBackActivity reaches it through the system property feedback.base.url.
 */
package feedback;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FeedBackServer {

    public static final String API_PATH = "/pricelist/price_list/api/";

    private final HttpServer server;
    private final List<Map<String, Object>> feedbacks = Collections.synchronizedList(new ArrayList<>());

    /** Starts the server on loopback; port 0 takes a free port. */
    public FeedBackServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(API_PATH + "send_feedback", this::sendFeedBack);
        server.start();
    }

    /** The base URL to give the app, e.g. http://127.0.0.1:8080/pricelist/price_list/api/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + API_PATH;
    }

    public List<Map<String, Object>> getFeedbacks() {
        return new ArrayList<>(feedbacks);
    }

    public void stop() {
        server.stop(0);
    }

    private void sendFeedBack(HttpExchange exchange) throws IOException {
        Map<String, Object> entry = null;
        if ("POST".equals(exchange.getRequestMethod())) {
            entry = readForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        }
        if (entry == null || !entry.keySet().containsAll(List.of("name", "email", "message"))) {
            answer(exchange, 400, Map.of("status", false, "message", "name, email and message are needed"));
            return;
        }
        synchronized (feedbacks) {
            entry.put("id", feedbacks.size() + 1);
            feedbacks.add(entry);
        }
        System.out.println("feedback received: " + entry);
        answer(exchange, 200, Map.of("status", true, "data", entry));
    }

    private static Map<String, Object> readForm(String body) {
        Map<String, Object> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, int code, Object body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Run by hand: serves on port 8080 until stopped and prints the base URL. */
    public static void main(String[] args) throws IOException {
        FeedBackServer server = new FeedBackServer(8080);
        System.out.println("feedback server at " + server.baseUrl());
    }
}
