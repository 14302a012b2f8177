// Stand-in for the Facebook bolts cancellation source.
package com.facebook.bolts;

public class CancellationTokenSource {
    public final CancellationToken token = new CancellationToken();

    public static void b(CancellationTokenSource source) {
        source.token.cancelled = true;
    }
}
