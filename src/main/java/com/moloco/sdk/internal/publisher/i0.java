package com.moloco.sdk.internal.publisher;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.velvovik.internal.mediation.MediationNetwork;
import com.velvovik.internal.services.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/** Mediation helpers that callers reach under this name: network lookup and settings parsing. */
public final class i0 {
    private i0() {
    }

    /** The registered network of this id; an unknown id gives a "Custom" network of that id. */
    public static MediationNetwork x(int id) {
        MediationNetwork network = MediationNetwork.find(id);
        return network != null ? network : new MediationNetwork(32, id, "Custom", null, null);
    }

    /** The mediation's error for a BlueSea (Dalmeria SDK) error code and message. */
    public static unnamed.AdError2 u(int code, String message) {
        switch (code) {
            case 1000:
                return new unnamed.AdError2(2, message);
            case 1001:
                return new unnamed.AdError2(1, message);
            case 1002:
                return new unnamed.AdError2(10, message);
            case 1003:
                return new unnamed.AdError2(7, message);
            default:
                return new unnamed.AdError2(0, message);
        }
    }

    public static unnamed.AdError2 v(com.dalmeria.sdk.AdError error) {
        return u(error.getCode(), error.getMessage());
    }

    /** The registered network of this name, or null. */
    public static MediationNetwork y(String name) {
        return MediationNetwork.find(name);
    }

    /** The members of a JSON object as a map; an empty text gives an empty map. */
    public static HashMap s(String json) throws JSONException {
        HashMap map = new HashMap();
        if (json == null || json.isEmpty()) return map;
        JSONObject object = new JSONObject(json);
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key.toLowerCase(java.util.Locale.ROOT), object.get(key));
        }
        return map;
    }

    /** A price in dollars with up to four decimals, e.g. 1.5 gives "1.5". */
    public static String B(double price) {
        return new java.math.BigDecimal(price).setScale(4, java.math.RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /** The suffix of the preference keys of a CAS id. */
    public static String C(String casId) {
        return casId;
    }

    /** Removes view from its parent, if it has one. */
    public static void I(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Hides the system bars of window for a full-screen ad. */
    public static void J(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /** Writes a server's answer to the debug log. */
    public static void L(Object source, String title, String body) {
        if (Logger2.isDebugMode()) {
            Logger2.log(3, source, title + ": " + body);
        }
    }

    /** Starts the SDK's services with context, when one is given. */
    public static void K(Object context) {
        if (context instanceof android.content.Context) {
            Logger2.instance.initialize((android.content.Context) context);
        }
    }

    /** True when the screen is on and unlocked, so a full-screen ad can show. */
    public static boolean r(android.content.Context context) {
        if (context == null) return true;
        android.os.PowerManager power = (android.os.PowerManager) context.getSystemService(android.content.Context.POWER_SERVICE);
        android.app.KeyguardManager keyguard = (android.app.KeyguardManager) context.getSystemService(android.content.Context.KEYGUARD_SERVICE);
        return (power == null || power.isInteractive()) && (keyguard == null || !keyguard.isKeyguardLocked());
    }

    /**
     * After delayMillis, a screen ad that is still displayed without its impression shown is
     * released with a show failure, logged at level.
     */
    public static void G(int delayMillis, int level, Object target) {
        if (delayMillis < 0) return;
        com.velvovik.internal.content.screen.ScreenAd ad = (com.velvovik.internal.content.screen.ScreenAd) target;
        com.velvovik.sdk.base.CASExecutors.mainHandler.postJob(delayMillis, () -> {
            com.velvovik.internal.content.CasContentAd impression = ad.eventListener;
            com.velvovik.mediation.core.AdRevenueTarget shown = ad.adInstance;
            if (com.velvovik.internal.content.screen.ScreenAd.displayedAd != ad || shown == null
                    || impression == null || (impression.loadFlags & 1) == 1) {
                return;
            }
            Logger2.log(level, ad, "Ad not shown after " + delayMillis + " ms");
            ad.onAdShowFailed(shown, new unnamed.AdError2(0, "Ad not shown after " + delayMillis + " ms"));
        });
    }
}
