// Stand-in for the Facebook SDK's per-key event store.
package com.facebook.appevents;

import java.util.ArrayList;

public class SessionEventsState {
    public final ArrayList<AppEvent> events = new ArrayList<>();
}
