// Stand-in for the Facebook SDK's app-events start callback: each switch takes one feature's
// answer from the feature manager.
package com.facebook.appevents;

import java.util.concurrent.ConcurrentHashMap;

public final class AppEventsManager$start$1 {
    /**
     * Each switch only records its answer under its own letter; the SDK's callbacks switch
     * features on instead.
     */
    public static final ConcurrentHashMap<String, Boolean> features = new ConcurrentHashMap<>();

    private AppEventsManager$start$1() {
    }

    public static void a(boolean enabled) {
        features.put("a", enabled);
    }

    public static void b(boolean enabled) {
        features.put("b", enabled);
    }

    public static void c(boolean enabled) {
        features.put("c", enabled);
    }

    public static void d(boolean enabled) {
        features.put("d", enabled);
    }

    public static void e(boolean enabled) {
        features.put("e", enabled);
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

    public static void i(boolean enabled) {
        features.put("i", enabled);
    }

    public static void j(boolean enabled) {
        features.put("j", enabled);
    }

    public static void k(boolean enabled) {
        features.put("k", enabled);
    }

    public static void l(boolean enabled) {
        features.put("l", enabled);
    }

    public static void m(boolean enabled) {
        features.put("m", enabled);
    }

    public static void n(boolean enabled) {
        features.put("n", enabled);
    }

    public static void o(boolean enabled) {
        features.put("o", enabled);
    }

    public static void p(boolean enabled) {
        features.put("p", enabled);
    }

    public static void q(boolean enabled) {
        features.put("q", enabled);
    }
}
