// Stand-in for an internal class of the Facebook SDK: only the members DelegatingTask calls, doing nothing.
package com.facebook.appevents.cloudbridge;

public class AppEventsConversionsAPITransformerWebRequests {
    public static void a(com.facebook.GraphRequest p0) {
    }
}
