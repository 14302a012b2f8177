// Stand-in for the Facebook SDK's internal feature switches (a, c, f, g, h take the feature
// manager's answers) and its POST request factory (b).
package com.facebook;

import org.json.JSONObject;

import java.util.concurrent.ConcurrentHashMap;

public final class FacebookSdk {
    public interface GraphRequestCreator {
        GraphRequest createPostRequest(AccessToken accessToken, String path, JSONObject body,
                                       GraphRequest.Callback callback);
    }

    /** The answers of the feature manager, by the switch that took them. */
    public static final ConcurrentHashMap<String, Boolean> features = new ConcurrentHashMap<>();

    private FacebookSdk() {
    }

    public static void a(boolean enabled) {
        features.put("a", enabled);
    }

    public static GraphRequest b(AccessToken accessToken, String path, JSONObject body, GraphRequest.Callback callback) {
        return new GraphRequest(accessToken, path, body, "POST", callback);
    }

    public static void c(boolean enabled) {
        features.put("c", enabled);
    }

    public static void f(boolean enabled) {
        features.put("f", enabled);
    }

    public static void g(boolean enabled) {
        features.put("g", enabled);
    }

    public static void h(boolean enabled) {
        features.put("h", enabled);
    }
}
