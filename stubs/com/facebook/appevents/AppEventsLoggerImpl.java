// Stand-in for the Facebook SDK's app-events logger: it keeps the install referrer it is given.
package com.facebook.appevents;

public final class AppEventsLoggerImpl {
    public static volatile String installReferrer;

    private AppEventsLoggerImpl() {
    }

    public static void a(String referrerUrl) {
        installReferrer = referrerUrl;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void b(android.content.Context context, AppEventsLoggerImpl logger) {
        }
    }
}
