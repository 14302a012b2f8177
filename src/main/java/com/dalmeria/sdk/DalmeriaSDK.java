package com.dalmeria.sdk;

import android.content.Context;
import android.util.Base64;

import com.dalmeria.sdk.host.HostContext;
import com.dalmeria.sdk.thread.MainThread;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The SDK's entry point: initialization, the user's consent, the bidding token and the
 * full-screen ads.
 */
public final class DalmeriaSDK {

    public static final String VERSION_NAME = "1.9.0";
    public static final int VERSION_CODE = 10900;

    /** The state of the initialized SDK, null before {@link #init}. */
    public static final AtomicReference<HostContext> stateRef = new AtomicReference<>();

    private DalmeriaSDK() {
    }

    public interface OnInitListener {
        void onInitialized();

        void onInitFailed(int code, String message);
    }

    /** A bidding token, or the error that kept the SDK from making one. */
    public static final class Token {
        public final String token;
        public final AdError error;

        public Token(String token, AdError error) {
            this.token = token;
            this.error = error;
        }
    }

    /** Initializes the SDK for an app; the listener hears the result on the main thread. */
    public static void init(Context context, String appId, OnInitListener listener) {
        if (context == null || appId == null || appId.isEmpty()) {
            AdError error = new AdError(AdError.INVALID_REQUEST.message, AdError.INVALID_REQUEST.code, "app id is empty");
            if (listener != null) {
                MainThread.handler.post(() -> listener.onInitFailed(error.getCode(), error.getMessage()));
            }
            return;
        }
        stateRef.set(new HostContext(context.getApplicationContext(), appId));
        if (listener != null) {
            MainThread.handler.post(listener::onInitialized);
        }
    }

    public static String getVersionName() {
        return VERSION_NAME;
    }

    public static boolean isInitialized() {
        return stateRef.get() != null;
    }

    /** The bidding token: the bid request the SDK would send, for a mediation's bid server. */
    public static Token getToken() {
        HostContext host = stateRef.get();
        if (host == null) {
            return new Token(null, AdError.NOT_INITIALIZED);
        }
        byte[] request = host.newBidRequest(0).build().toByteArray();
        return new Token(Base64.encodeToString(request, Base64.NO_WRAP), null);
    }

    /** Stores the user's answer for one consent; it goes with every later request. */
    public static void setUserConsent(Context context, Consent consent, boolean given) {
        HostContext.prefs(context).edit().putBoolean(consent.name(), given).apply();
    }
}
