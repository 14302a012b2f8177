// Stand-in for the Facebook SDK's flush reason.
package com.facebook.appevents;

public enum FlushReason {
    EXPLICIT, TIMER, EVENT_THRESHOLD
}
