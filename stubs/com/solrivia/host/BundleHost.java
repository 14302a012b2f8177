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

public final class BundleHost implements AutoCloseable {
    private final HttpServer server;

    private BundleHost(HttpServer server) {
        this.server = server;
    }

    /** Starts serving on the loopback address; port 0 takes a free port. */
    public static BundleHost start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BundleHost::handle);
        server.start();
        return new BundleHost(server);
    }

    /** The base URL the SDK's bundle setting points at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (method.equals("GET") && (path.equals("/info.json") || path.equals("/bundle.js"))) {
                byte[] body;
                try (InputStream in = BundleHost.class.getResourceAsStream(path.substring(1))) {
                    body = in.readAllBytes();
                }
                exchange.getResponseHeaders().set("Content-Type", path.endsWith(".js") ? "application/javascript" : "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else if (method.equals("POST") && path.equals("/sdklog") || method.equals("HEAD")) {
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
