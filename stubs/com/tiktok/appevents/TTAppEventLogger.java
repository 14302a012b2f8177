// Stand-in for the TikTok SDK's app-event logger; it keeps the last event.
package com.tiktok.appevents;

import org.json.JSONObject;

public class TTAppEventLogger {
    public static volatile String lastEvent;

    public static void f(String event, JSONObject properties, JSONObject options) {
        lastEvent = event;
    }
}
