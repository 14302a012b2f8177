// Stand-in for the Facebook SDK's feature manager callback.
package com.facebook.internal;

public final class FeatureManager {
    public interface Callback {
        void onCompleted(boolean enabled);
    }

    private FeatureManager() {
    }
}
