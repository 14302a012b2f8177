package com.dalmeria.sdk.beacon;

import android.content.Context;

import com.dalmeria.sdk.host.HostContext;
import com.dalmeria.sdk.host.HostSettings;
import com.dalmeria.sdk.host.NativeAdHost;
import com.dalmeria.sdk.rtb.NetworkConfig;
import com.dalmeria.sdk.tracking.EventReporter;
import com.dalmeria.sdk.vast.VastCreative;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Calls a VAST ad's error urls with the VAST error code of what went wrong.
 */
public final class VastErrorTracker {

    /** VAST error codes by the SDK's error kind: 1 undefined, 2-4 wrapper, 5 XML, 6 playback, 7 no ad, 9 no video. */
    private static final int[] VAST_CODES = {900, 900, 300, 301, 302, 100, 405, 303, 900, 403};
    public static final int PLAYBACK = 6;

    public final NativeAdHost host;
    public final EventReporter reporter;
    public final VastCreative creative;
    public final HostSettings settings;
    public final NetworkConfig networkConfig;

    public VastErrorTracker(NativeAdHost host, EventReporter reporter, VastCreative creative, HostSettings settings,
                            NetworkConfig networkConfig) {
        this.host = host;
        this.reporter = reporter;
        this.creative = creative;
        this.settings = settings;
        this.networkConfig = networkConfig;
    }

    /** Reports an error of the loaded ad, such as a video that does not play. */
    public void report(int kind) {
        report(host.context, null, kind, creative.errorUrls);
    }

    public static void report(Context context, Executor executor, int kind, List<String> errorUrls) {
        String code = String.valueOf(kind >= 0 && kind < VAST_CODES.length ? VAST_CODES[kind] : 900);
        Runnable send = () -> {
            for (String url : errorUrls) {
                HostContext.sendNotice(url.replace("[ERRORCODE]", code));
            }
        };
        if (executor == null) {
            send.run();
        } else {
            executor.execute(send);
        }
    }
}
