// Stand-in for an internal class of the google SDK: only the members the project's code calls, doing nothing.
package com.google.firebase.messaging;

public class EnhancedIntentService {
    public static Object a(com.google.firebase.messaging.EnhancedIntentService p0, android.content.Intent p1, com.google.android.gms.tasks.TaskCompletionSource p2) {
        return null;
    }
}
