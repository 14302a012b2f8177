// Stand-in for a Mintegral SDK internal data binding; it keeps bound values by key.
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

import java.util.HashMap;

public class d {
    public final HashMap<String, Object> values = new HashMap<>();
}
