// Stand-in for the AppLovin SDK's event service; it keeps the last event.
package com.applovin.impl.sdk;

import java.util.Map;

public class EventServiceImpl {
    public String lastEvent;

    public static void b(EventServiceImpl service, String event, Map parameters, Map headers, Map extra) {
        service.lastEvent = event;
    }
}
