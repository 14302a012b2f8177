// Stand-in for the Facebook SDK's install-referrer callback.
package com.facebook.internal;

public final class InstallReferrerUtil {
    public interface Callback {
        void onReceiveReferrerUrl(String referrerUrl);
    }

    private InstallReferrerUtil() {
    }
}
