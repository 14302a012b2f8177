package com.dalmeria.sdk.host;

import com.dalmeria.sdk.rtb.AdConfig;

import org.json.JSONException;

import java.io.IOException;

/**
 * The ad server's SDK settings; the defaults hold until they are fetched.
 */
public final class ConfigProvider {

    public volatile AdConfig current = AdConfig.DEFAULT;

    public AdConfig adConfig() {
        return current;
    }

    /** Runs on the worker thread; without an answer the defaults stay. */
    public void fetch(HostContext host) {
        try {
            current = new AdConfig(host.post("/config", host.newBidRequest(0).build()));
        } catch (IOException | JSONException ignored) {
        }
    }
}
