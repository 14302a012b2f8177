/*
 * Holds the initialized SDK's state and talks to the ad server. The constructor reads the server
 * url from the manifest meta-data and links the event queue to a RequestDispatcher whose ready
 * listener is that queue, so an undelivered event later makes the queue try again. newBidRequest
 * fills a builder with app, screen, consent and a rising sequence number, and post sends a
 * protobuf body and parses the JSON reply. Static helpers report events and send retried notices
 * through the instance held in DalmeriaSDK.stateRef.
 */
package com.dalmeria.sdk.host;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.dalmeria.sdk.Consent;
import com.dalmeria.sdk.DalmeriaSDK;
import com.dalmeria.sdk.R.RequestQueue;
import com.dalmeria.sdk.core.AdSessionKey;
import com.dalmeria.sdk.dispatch.RequestDispatcher;
import com.dalmeria.sdk.internal.RetryPolicy;
import com.dalmeria.sdk.media.MediaCacheManager;
import com.dalmeria.sdk.proto.MessageBase;
import com.dalmeria.sdk.report.AdReporter;
import com.dalmeria.sdk.retry.AdViewStyle;
import com.dalmeria.sdk.retry.RetryRequest;
import com.dalmeria.sdk.session.AuthToken;
import com.dalmeria.sdk.rtb.AdConfig;
import com.dalmeria.sdk.rtb.BidRequestBuilder;
import com.dalmeria.sdk.rtb.EventAction;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The state of an initialized SDK: the app, its id, the ad server it talks to, its settings and
 * the queue of ad events. The server's address is the manifest meta-data {@link #SERVER_URL_KEY}.
 */
public final class HostContext {

    /**
     * When this key is missing, serverUrl is null and every post fails.
     */
    public static final String SERVER_URL_KEY = "com.dalmeria.sdk.SERVER_URL";
    /**
     * Used for connect and read on each post, and sent as the bid request's timeout.
     */
    public static final int TIMEOUT_MILLIS = 5000;
    public static final int PLATFORM_ANDROID = 1;
    /**
     * One static sender handles the notices of every instance.
     */
    public static final AdViewStyle notices = new AdViewStyle();

    public final Context context;
    public final String appId;
    public final String serverUrl;
    /**
     * Incremented for each bid request, so the first one carries 1; it is atomic because requests
     * may be built on different threads.
     */
    public final AtomicInteger sequence = new AtomicInteger();
    public final HostSettings settings = new HostSettings();
    public final RequestQueue eventQueue;
    public final MediaCacheManager mediaCache;

    public HostContext(Context context, String appId) {
        this.context = context;
        this.appId = appId;
        // getString yields null when the key is absent or the meta-data falls back to
        // Bundle.EMPTY.
        this.serverUrl = metaData(context).getString(SERVER_URL_KEY);
        RequestDispatcher dispatcher = new RequestDispatcher(this);
        this.eventQueue = new RequestQueue(this, new AdReporter(), dispatcher);
        // The queue needs the dispatcher and the dispatcher needs the queue as its listener, so
        // this field is set after both exist.
        dispatcher.readyListener = eventQueue;
        this.mediaCache = new MediaCacheManager(context);
    }

    /** Reports an ad event (impression, click) of the initialized SDK. */
    public static void reportEvent(AdSessionKey key, EventAction action) {
        HostContext host = DalmeriaSDK.stateRef.get();
        // Events before initialization or without a key are dropped; the timestamp is taken here,
        // at report time.
        if (host != null && key != null) {
            host.eventQueue.sendEvent(key, action, System.currentTimeMillis());
        }
    }

    private static Bundle metaData(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Bundle.EMPTY keeps lookups working for an app without meta-data.
            return metaData == null ? Bundle.EMPTY : metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return Bundle.EMPTY;
        }
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("dalmeria_sdk", Context.MODE_PRIVATE);
    }

    /** The consents the user gave, one bit each. */
    public static int consentFlags(Context context) {
        SharedPreferences prefs = prefs(context);
        int flags = 0;
        for (Consent consent : Consent.values()) {
            // Each consent is stored under its enum name, and a missing entry counts as not given;
            // if two given consents had flags 1 and 4, the result would be 5.
            if (prefs.getBoolean(consent.name(), false)) {
                flags |= consent.flag();
            }
        }
        return flags;
    }

    /**
     * A bid request with what the SDK knows of the app, the device and the user's consent, signed
     * once the ad server gave a signing session.
     */
    public BidRequestBuilder newBidRequest(int adType) {
        BidRequestBuilder builder = new BidRequestBuilder();
        builder.adType = adType;
        builder.timeoutMillis = TIMEOUT_MILLIS;
        builder.appBundle = context.getPackageName();
        builder.appId = appId;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        builder.screenWidth = metrics.widthPixels;
        builder.screenHeight = metrics.heightPixels;
        builder.platform = PLATFORM_ANDROID;
        builder.sdkVersion = DalmeriaSDK.VERSION_CODE;
        try {
            // If the package lookup fails, the app version is left unset.
            builder.appVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        builder.flags = consentFlags(context);
        builder.sequence = sequence.incrementAndGet();
        AdConfig config = settings.configProvider.adConfig();
        // Only a config that holds a session adds a signature, a token built from that session.
        if (config.hasSession()) {
            builder.sign = new AuthToken(config.session).token;
        }
        return builder;
    }

    /** Posts a message to the ad server and returns its JSON answer. */
    public JSONObject post(String path, MessageBase message) throws IOException, JSONException {
        if (serverUrl == null) {
            // Raised as an IOException so callers handle a missing server like a network error.
            throw new IOException("No ad server in the manifest meta-data " + SERVER_URL_KEY);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + path).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-protobuf");
            // Closing the stream after writing the protobuf bytes completes the body before the
            // response code is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(message.toByteArray());
            }
            // Any status other than 200, even another 2xx, counts as a failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Ad server answered HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                return new JSONObject(read(in));
            }
        } finally {
            // Runs after errors too, so the connection is always released.
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // The bytes are gathered first and decoded as UTF-8 once, so characters split across reads
        // stay whole.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    /** Sends a notice (win, loss, feedback), and again later when it fails. */
    public static void sendNotice(String url) {
        // Only urls starting with http, which includes https, are queued; null and other schemes
        // are ignored.
        if (url != null && url.startsWith("http")) {
            notices.send(new RetryRequest(RetryPolicy.NOTICES, url));
        }
    }
}
