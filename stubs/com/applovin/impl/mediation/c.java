// Stand-in for an AppLovin SDK internal mediation callback; it keeps the last state it was handed.
package com.applovin.impl.mediation;

import com.applovin.impl.g3;

public class c {
    public g3 last;

    public static void a(c target, g3 state) {
        target.last = state;
    }
}
