// Stand-in for the MAX-side native loader of the mediation's MAX adapter (a later issue): its MAX listener.
package com.velvovik.adapters.applovin.core;

import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;

public class g {
    public MaxNativeAdAdapterListener g;
}
