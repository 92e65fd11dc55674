package com.fenlerio.platform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the aggregate platform's server, on 127.0.0.1: /check_token accepts a non-empty
 * sdk_uid, /reg keeps the registered user ids.
 */
public class PlatformServer {
    public static final List<String> registered = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    /** Starts once; the manifest's platform_url must name the same port. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                JSONObject answer = new JSONObject();
                String text;
                try {
                    JSONObject body = new JSONObject(new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
                    if (exchange.getRequestURI().getPath().equals("/reg")) {
                        registered.add(body.getString("user_id"));
                        answer.put("code", 1).put("msg", "ok");
                    } else {
                        String uid = body.optString("sdk_uid");
                        boolean valid = !uid.isEmpty();
                        answer.put("code", valid ? 1 : 0).put("msg", valid ? "ok" : "sdk_uid is empty")
                                .put("data", new JSONObject().put("sdk_uid", uid));
                    }
                    text = answer.toString();
                } catch (Exception e) {
                    text = "{\"code\":-1,\"msg\":" + JSONObject.quote(e.toString()) + "}";
                }
                byte[] bytes = text.getBytes("UTF-8");
                exchange.sendResponseHeaders(200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
    }
}
