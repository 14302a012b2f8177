/*
 * Runs one HTTP GET on the HandlerHolder worker thread and reports it to a NetCallback. enqueue
 * posts execute to that handler, and cancel only sets a flag that execute checks when it starts,
 * so a request already connecting still runs to its end. The callback order is onHeaders with the
 * status, then prepare and onResponse with the UTF-8 body for 2xx, otherwise onError and onFailure
 * when onError returns false. I/O errors and cancellation also end in onFailure.
 */
package com.dalmeria.sdk.call;

import com.dalmeria.sdk.net.NetCallback;
import com.dalmeria.sdk.net.NetError;
import com.dalmeria.sdk.response.Response;
import com.dalmeria.sdk.util.HandlerHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One HTTP GET on the worker thread, reported to its callback.
 */
public final class Call {

    /**
     * Applies to connecting and to each read separately, so reading a slow body can take longer
     * than five seconds in all.
     */
    public static final int TIMEOUT_MILLIS = 5000;

    public final String url;
    public final NetCallback callback;
    /**
     * Volatile because cancel may run on another thread than the worker that reads the flag.
     */
    public volatile boolean cancelled;

    public Call(String url, NetCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    public void enqueue() {
        // Makes sure the worker handler exists before posting to it.
        HandlerHolder.ensureInitialized();
        HandlerHolder.handler.post(this::execute);
    }

    public void cancel() {
        cancelled = true;
    }

    private void execute() {
        if (cancelled) {
            callback.onFailure(this, new NetError(NetError.CANCELLED, "cancelled"));
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            try {
                int code = connection.getResponseCode();
                callback.onHeaders(this, code);
                if (code >= 200 && code < 300) {
                    callback.onResponse(this, callback.prepare(new Response(code, read(connection))));
                } else if (!callback.onError(this, code)) {
                    callback.onFailure(this, new NetError(code, "HTTP " + code));
                }
            } finally {
                // Runs even when a callback throws, so the connection is always released.
                connection.disconnect();
            }
        } catch (IOException e) {
            // Also catches errors while reading the body, so onHeaders may already have run before
            // onFailure.
            callback.onFailure(this, new NetError(NetError.IO, e.toString()));
        }
    }

    private static String read(HttpURLConnection connection) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        // The bytes are collected first and decoded once, so a multi-byte UTF-8 character split
        // across two reads stays intact.
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
