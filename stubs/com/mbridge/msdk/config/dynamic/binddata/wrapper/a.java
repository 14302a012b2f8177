// Stand-in for a Mintegral SDK internal data binder.
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

public class a {
    public static void c(d binding, String key, Object value) {
        binding.values.put(key, value);
    }
}
