package com.dalmeria.sdk.interstitial;

import com.dalmeria.sdk.R.RequestFactory;
import com.dalmeria.sdk.core.AdSessionKey;
import com.dalmeria.sdk.rtb.AdRequest2;
import com.dalmeria.sdk.rtb.AdType;

import java.util.HashMap;

/**
 * One ad request as the event reports see it: its ad type, its key and when its steps happened.
 */
public final class AdRequestContext {

    public final AdType type;
    public final AdSessionKey key;
    public final HashMap<String, Long> timestamps = new HashMap<>();

    public AdRequestContext(AdType type, AdSessionKey key) {
        this.type = type;
        this.key = key;
        timestamps.put("start", System.currentTimeMillis());
    }

    public long timestamp(String step) {
        Long time = timestamps.get(step);
        return time == null ? 0L : time;
    }

    public AdRequest2 request() {
        return RequestFactory.create(this).build();
    }
}
