// Stand-in for the Dalmeria ad server, an outside service: a small HTTP server on this machine
// that reads the SDK's bid requests and answers with an ad made from the request (a banner or an
// interstitial of the requested size, a rewarded VAST video whose file it serves over https with
// a certificate it makes for itself), or no fill; it keeps the notices
// (win, loss, feedback) and the ad events it gets, and sends the SDK its settings with a signing
// secret per app, with which it checks the signs of the bid requests.
package com.dalmeria.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class AdServer {

    // BidRequest field numbers and response codes, as the SDK's wire classes have them
    public static final int APP_ID = 6, PID = 12, AD_TYPE = 1, BANNER_W = 5, BANNER_H = 7, FLAGS = 16, SIGN = 20;
    public static final int BID = 1, NO_BID = 2, INVALID_APP_ID = 101, INVALID_SIGN = 105, INVALID_PID = 110;
    public static final int REWARDED = 4, INTERSTITIAL = 5;

    public final Set<String> placements;
    public final List<String> notices = new CopyOnWriteArrayList<>();
    public final List<String> events = new CopyOnWriteArrayList<>();
    public final Map<String, String> secrets = new ConcurrentHashMap<>();
    public final HttpServer server;
    public final HttpsServer media;
    private final String base;

    /** Serves the given placements on the loopback port; any other placement gets no fill. */
    public AdServer(int port, String... placements) throws IOException {
        this.placements = new HashSet<>(Arrays.asList(placements));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/bid", this::bid);
        server.createContext("/win", this::notice);
        server.createContext("/loss", this::notice);
        server.createContext("/feedback", this::notice);
        server.createContext("/event", this::event);
        server.createContext("/config", this::config);
        server.createContext("/track", this::track);
        server.createContext("/impression", this::notice);
        server.createContext("/vast-error", this::notice);
        server.start();
        media = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        media.setHttpsConfigurator(new HttpsConfigurator(tls()));
        media.createContext("/media/", this::video);
        media.start();
    }

    /** The TLS of the video server: a self-signed certificate for 127.0.0.1, made once. */
    public static synchronized SSLContext tls() throws IOException {
        if (tls == null) {
            try {
                File keys = File.createTempFile("dalmeria-server", ".p12");
                keys.delete();
                keys.deleteOnExit();
                Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                        "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", "stand-in", "-alias", "server",
                        "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=127.0.0.1",
                        "-ext", "SAN=ip:127.0.0.1").redirectErrorStream(true).start();
                readAll(keytool.getInputStream());
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool failed");
                }
                KeyStore store = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(keys)) {
                    store.load(in, "stand-in".toCharArray());
                }
                KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keyManagers.init(store, "stand-in".toCharArray());
                TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagers.init(store);
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
                tls = context;
            } catch (GeneralSecurityException | InterruptedException e) {
                throw new IOException(e);
            }
        }
        return tls;
    }

    private static SSLContext tls;

    /** A 15 s linear ad of the requested size, with its error, impression and click urls. */
    private String vast(String crid, int w, int h) {
        return "<VAST version=\"3.0\"><Ad id=\"" + crid + "\"><InLine><AdSystem>Dalmeria stand-in</AdSystem>"
                + "<AdTitle>Dalmeria ad " + crid + "</AdTitle><Description>A rewarded video</Description>"
                + "<Error><![CDATA[" + base + "/vast-error?crid=" + crid + "&code=[ERRORCODE]]]></Error>"
                + "<Impression><![CDATA[" + base + "/impression?crid=" + crid + "]]></Impression>"
                + "<Creatives><Creative><Linear><Duration>00:00:15</Duration><MediaFiles>"
                + "<MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"" + w + "\" height=\"" + h + "\"><![CDATA["
                + "https://127.0.0.1:" + media.getAddress().getPort() + "/media/" + crid + ".mp4]]></MediaFile>"
                + "</MediaFiles><VideoClicks><ClickThrough><![CDATA[" + base + "/landing?crid=" + crid
                + "]]></ClickThrough></VideoClicks></Linear></Creative></Creatives></InLine></Ad></VAST>";
    }

    /** Every video is the same 15 s placeholder clip. */
    private void video(HttpExchange exchange) throws IOException {
        try (InputStream in = AdServer.class.getResourceAsStream("placeholder.mp4")) {
            exchange.getResponseHeaders().set("Content-Type", "video/mp4");
            respond(exchange, readAll(in));
        }
    }

    /** Reports of load steps: their type, result and error code. */
    private void track(HttpExchange exchange) throws IOException {
        Map<Integer, Object> event = decode(readAll(exchange.getRequestBody()));
        events.add("track=" + exchange.getRequestURI().getQuery() + "&result=" + event.getOrDefault(11, 0L)
                + "&error=" + event.getOrDefault(12, 0L));
        respond(exchange, "{}".getBytes(StandardCharsets.UTF_8));
    }

    public void stop() {
        server.stop(0);
        media.stop(0);
    }

    private void bid(HttpExchange exchange) throws IOException {
        Map<Integer, Object> request = decode(readAll(exchange.getRequestBody()));
        JSONObject answer = new JSONObject();
        try {
            String appId = string(request, APP_ID);
            String pid = string(request, PID);
            if (appId.isEmpty()) {
                answer.put("code", INVALID_APP_ID).put("msg", "app id is empty");
            } else if (!signed(appId, string(request, SIGN))) {
                answer.put("code", INVALID_SIGN).put("msg", "bad sign");
            } else if (pid.isEmpty()) {
                answer.put("code", INVALID_PID).put("msg", "placement id is empty");
            } else if (!placements.contains(pid)) {
                answer.put("code", NO_BID);
            } else {
                int w = ((Number) request.getOrDefault(BANNER_W, 320L)).intValue();
                int h = ((Number) request.getOrDefault(BANNER_H, 50L)).intValue();
                String crid = pid + "-" + w + "x" + h;
                answer.put("code", BID)
                        .put("crid", crid)
                        .put("price", Math.round((0.5 + w * h / 32000.0) * 100) / 100.0)
                        .put("w", w)
                        .put("h", h)
                        .put("adm", "<html><body style=\"margin:0\"><a href=\"" + base + "/landing?crid=" + crid
                                + "\" style=\"display:block;width:" + w + "px;height:" + h
                                + "px;background:#1565C0;color:#FFFFFF\">Dalmeria ad " + crid + "</a></body></html>")
                        .put("nurl", base + "/win?crid=" + crid + "&price=${AUCTION_PRICE}")
                        .put("lurl", base + "/loss?crid=" + crid + "&price=${AUCTION_PRICE}&reason=${AUCTION_LOSS}")
                        .put("ttl", 1800)
                        .put("adv", "Dalmeria demo advertiser");
                int adType = ((Number) request.getOrDefault(AD_TYPE, 0L)).intValue();
                if (adType == INTERSTITIAL) {
                    // the user may close an interstitial after 5 s
                    answer.put("close_delay", 5);
                } else if (adType == REWARDED) {
                    answer.put("vast", vast(crid, w, h));
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        respond(exchange, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** An event names its action (request, response, impression, click) and the ad's slot. */
    private void event(HttpExchange exchange) throws IOException {
        Map<Integer, Object> event = decode(readAll(exchange.getRequestBody()));
        Map<Integer, Object> request = decode((byte[]) event.getOrDefault(2, new byte[0]));
        int action = ((Number) event.getOrDefault(1, 0L)).intValue();
        String slot = string(request, 3);
        String answer;
        if (action >= 1 && action <= 4 && !slot.isEmpty()) {
            events.add("action=" + action + "&unit=" + string(request, 2) + "&slot=" + slot);
            answer = "{\"code\":1}";
        } else {
            answer = "{\"code\":2,\"msg\":\"invalid event\"}";
        }
        respond(exchange, answer.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The SDK's settings: undelivered events are sent up to 3 more times within an hour, and bid
     * requests are signed with the app's secret.
     */
    private void config(HttpExchange exchange) throws IOException {
        String appId = string(decode(readAll(exchange.getRequestBody())), APP_ID);
        byte[] random = new byte[16];
        new SecureRandom().nextBytes(random);
        String secret = secrets.computeIfAbsent(appId, id -> new BigInteger(1, random).toString(16));
        respond(exchange, ("{\"retry\":{\"max_attempts\":3,\"max_age_ms\":3600000},\"session\":{\"app_key\":\""
                + appId + "\",\"secret\":\"" + secret + "\"}}").getBytes(StandardCharsets.UTF_8));
    }

    /** A sign is two hex nonces "n1:n2", encrypted with the app's secret; unsigned requests pass. */
    private boolean signed(String appId, String sign) {
        if (sign.isEmpty()) {
            return true;
        }
        String secret = secrets.get(appId);
        try {
            byte[] token = Base64.getDecoder().decode(sign);
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8)), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(token, 0, 16));
            String nonces = new String(cipher.doFinal(token, 16, token.length - 16), StandardCharsets.UTF_8);
            return nonces.matches("[0-9a-f]{32}:[0-9a-f]{32}");
        } catch (GeneralSecurityException | IllegalArgumentException | NullPointerException e) {
            return false;
        }
    }

    private void notice(HttpExchange exchange) throws IOException {
        notices.add(exchange.getRequestURI().toString());
        respond(exchange, new byte[0]);
    }

    private static void respond(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static String string(Map<Integer, Object> message, int field) {
        return new String((byte[]) message.getOrDefault(field, new byte[0]), StandardCharsets.UTF_8);
    }

    /** Reads protobuf wire format: varints as Long, length-delimited fields as bytes (last one wins). */
    public static Map<Integer, Object> decode(byte[] bytes) {
        Map<Integer, Object> fields = new HashMap<>();
        int[] pos = {0};
        while (pos[0] < bytes.length) {
            long tag = varint(bytes, pos);
            int field = (int) (tag >>> 3);
            if ((tag & 7) == 0) {
                fields.put(field, varint(bytes, pos));
            } else {
                int length = (int) varint(bytes, pos);
                fields.put(field, Arrays.copyOfRange(bytes, pos[0], pos[0] + length));
                pos[0] += length;
            }
        }
        return fields;
    }

    private static long varint(byte[] bytes, int[] pos) {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = bytes[pos[0]++];
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }
}
