// Stand-in for the display.io OpenRTB bid server, on loopback: it answers a POSTed OpenRTB request
// with one bid for its first impression at the price it pays, or no bid (204) when the request's
// floor is above that price; a server that hides its price sends the bid without one. Win and loss
// notices (GET /win, /loss) are kept in notices. Run on its own (main: port, price or "hidden"),
// it prints each request and notice it receives.
package io.display.ortb;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BidServer {
    public final HttpServer server;
    public final double price;
    public final boolean hidePrice;
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public final List<String> notices = new CopyOnWriteArrayList<>();

    public BidServer(int port, double price, boolean hidePrice) throws IOException {
        this.price = price;
        this.hidePrice = hidePrice;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ortb", this::bid);
        server.createContext("/win", this::notice);
        server.createContext("/loss", this::notice);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        boolean hidden = args[1].equals("hidden");
        new BidServer(Integer.parseInt(args[0]), hidden ? 10.0 : Double.parseDouble(args[1]), hidden).log = true;
        System.out.println("Bid server on port " + args[0] + ", paying " + args[1]);
    }

    /** Whether each request and notice is printed. */
    public boolean log;

    private void bid(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            requests.add(body);
            if (log) System.out.println("Bid request: " + body);
            JSONObject request = new JSONObject(body);
            JSONObject imp = request.getJSONArray("imp").getJSONObject(0);
            if (imp.optDouble("bidfloor", 0.0) > price) {
                exchange.sendResponseHeaders(204, -1);
                return;
            }
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            JSONObject bid = new JSONObject()
                    .put("id", request.getString("id") + "-1")
                    .put("impid", imp.getString("id"))
                    .put("crid", "display-" + imp.getString("id"))
                    .put("adm", "<div>display.io ad for " + imp.getString("id") + "</div>")
                    .put("nurl", base + "/win?price=${AUCTION_PRICE}")
                    .put("lurl", base + "/loss?reason=${AUCTION_LOSS}&price=${AUCTION_PRICE}");
            if (!hidePrice) bid.put("price", price);
            JSONObject answer = new JSONObject().put("id", request.getString("id"))
                    .put("seatbid", new JSONArray().put(new JSONObject().put("bid", new JSONArray().put(bid))));
            send(exchange, 200, answer.toString());
        } catch (Exception e) {
            send(exchange, 400, String.valueOf(e));
        }
    }

    private void notice(HttpExchange exchange) throws IOException {
        notices.add(exchange.getRequestURI().toString());
        if (log) System.out.println("Notice: " + exchange.getRequestURI());
        exchange.sendResponseHeaders(204, -1);
        exchange.close();
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
