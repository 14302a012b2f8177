/*
 * Posts one load-step event to the host's track endpoint off the calling thread, after first
 * tagging the event with its request.
 */
package com.dalmeria.sdk.tracking;

import android.util.Log;

import com.dalmeria.sdk.concurrent.AppExecutors;
import com.dalmeria.sdk.host.HostContext;
import com.dalmeria.sdk.rtb.AdEvent;
import com.dalmeria.sdk.rtb.AdRequest2;
import com.dalmeria.sdk.rtb.AdRequestType;

import org.json.JSONException;

import java.io.IOException;

/**
 * Sends the reports of an ad's load steps (such as its VAST load) to the ad server.
 */
public final class EventReporter {

    public final HostContext host;

    public EventReporter(HostContext host) {
        this.host = host;
    }

    public void report(AdRequest2 request, AdRequestType type, AdEvent event) {
        event.request = request;
        AppExecutors.network().execute(() -> {
            try {
                // The type's number goes into the query, e.g. a type numbered 3 posts to
                // /track?type=3.
                host.post("/track?type=" + type.getNumber(), event);
            } catch (IOException | JSONException e) {
                // A failed send is only logged; it is neither retried nor passed back to the
                // caller.
                Log.i("DalmeriaSDK", "report " + type + " not sent: " + e);
            }
        });
    }
}
