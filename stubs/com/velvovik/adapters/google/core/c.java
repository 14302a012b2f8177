// Stand-in for the CAS-as-AdMob-network adapter's load task (missing with that adapter): the format
// it loads.
package com.velvovik.adapters.google.core;

import com.velvovik.mediation.LogTagProvider;

public abstract class c implements LogTagProvider {
    public int d;
}
