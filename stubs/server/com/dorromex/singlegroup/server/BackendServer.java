/*
 * Stand-in for the app's HTTP backend, which can't be had: a small in-memory server on loopback.
 * One handler per endpoint path the app calls; answers in the app's envelope {status, info, data},
 * computed from what earlier requests stored. Operator catalogues come from catalogue.json beside it.
 * Run alone: java com.dorromex.singlegroup.server.BackendServer [port]
 */
package com.dorromex.singlegroup.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {

    /** One endpoint: answers a request with the envelope (or, for raw endpoints, any JSON value). */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().create();

    public final Store store;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final HttpServer http;

    private BackendServer(int port, String catalogue) throws IOException {
        store = new Store(catalogue);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        AccountApi.register(this);
        HomeApi.register(this);
        FindApi.register(this);
        MessageApi.register(this);
        MineApi.register(this);
        PayApi.register(this);
        MatchmakerApi.register(this);
        MatchmakerMineApi.register(this);
        http.start();
    }

    /** Starts a server on loopback; port 0 takes a free one. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, "stubs/server/catalogue.json");
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Registers the handler of a path such as "User/Public/post_login" (with or without "index.php/"),
     * or, as "first/*", of every path under a first segment without a handler of its own.
     */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public static Map<String, Object> ok(String info, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("status", 1);
        envelope.put("info", info);
        envelope.put("data", data);
        return envelope;
    }

    public static Map<String, Object> fail(String info) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("status", 0);
        envelope.put("info", info);
        return envelope;
    }

    private void serve(HttpExchange exchange) throws IOException {
        // a path that starts with "//" (the OSS SDK's) parses with its first segment as the authority
        URI uri = exchange.getRequestURI();
        String path = ((uri.getAuthority() == null ? "" : uri.getAuthority()) + uri.getPath())
                .replaceFirst("^/+", "").replaceFirst("^index\\.php/", "");
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null && path.indexOf('/') > 0) {
            endpoint = endpoints.get(path.substring(0, path.indexOf('/') + 1) + "*");
        }
        byte[] answer;
        int code = 200;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            Request request = new Request(store, exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders().getFirst("Content-Type"), body);
            if (endpoint == null) {
                code = 404;
                answer = GSON.toJson(fail("no such endpoint: " + path)).getBytes(StandardCharsets.UTF_8);
            } else {
                Object result;
                synchronized (store) {
                    result = endpoint.handle(request);
                }
                answer = (result instanceof byte[]) ? (byte[]) result : GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            answer = GSON.toJson(fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", (answer.length > 0 && answer[0] == '<' ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(code, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
