// Stand-in for the Facebook SDK's app-event queue: it keeps events per key and drops them on a flush.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.HashMap;

public class AppEventQueue {
    public static final HashMap<AccessTokenAppIdPair, ArrayList<AppEvent>> pending = new HashMap<>();

    public static synchronized void d(AccessTokenAppIdPair key, AppEvent event) {
        ArrayList<AppEvent> events = pending.get(key);
        if (events == null) {
            events = new ArrayList<>();
            pending.put(key, events);
        }
        events.add(event);
    }

    public static synchronized void a(AccessTokenAppIdPair key, SessionEventsState state) {
        ArrayList<AppEvent> events = pending.remove(key);
        if (events != null) {
            state.events.addAll(events);
        }
    }

    public static synchronized void b(FlushReason reason) {
        pending.clear();
    }
}
