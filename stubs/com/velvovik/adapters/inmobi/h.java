// Stand-in for the InMobi adapter's request extras (InMobiAdUtils.buildCommonParams, out of the build
// until the InMobi adapter issue; that issue replaces this).
package com.velvovik.adapters.inmobi;

import java.util.HashMap;

public final class h {
    public static HashMap<String, String> c(Object request) {
        return new HashMap<>();
    }
}
