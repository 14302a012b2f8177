// Stand-in for the Solrivia service's hosts on this machine (loopback): serves the JS bundle
// (info.json, bundle.js) and takes the SDK's log uploads and the bid exchange's warm-up request.
package com.solrivia.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BundleHost implements AutoCloseable {
    private final HttpServer server;
    private final List<String> logUploads = new CopyOnWriteArrayList<>();

    private BundleHost(HttpServer server) {
        this.server = server;
    }

    /** Starts serving on the loopback address; port 0 takes a free port. */
    public static BundleHost start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BundleHost host = new BundleHost(server);
        server.createContext("/", host::handle);
        server.start();
        return host;
    }

    /** The base URL the SDK's bundle setting points at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The bodies of the log uploads received so far, in arrival order. */
    public List<String> logUploads() {
        return logUploads;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (method.equals("GET") && (path.equals("/info.json") || path.equals("/bundle.js"))) {
                byte[] body;
                try (InputStream in = BundleHost.class.getResourceAsStream(path.substring(1))) {
                    body = in.readAllBytes();
                }
                if (path.equals("/bundle.js")) {
                    // The bundle posts its logs next to where it was fetched from.
                    String origin = "var SERVICE_URL = \"http://" + exchange.getRequestHeaders().getFirst("Host") + "\";\n";
                    body = (origin + new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                }
                exchange.getResponseHeaders().set("Content-Type", path.endsWith(".js") ? "application/javascript" : "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else if (method.equals("POST") && path.equals("/sdklog")) {
                logUploads.add(request);
                exchange.sendResponseHeaders(204, -1);
            } else if (method.equals("HEAD")) {
                exchange.sendResponseHeaders(204, -1);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
