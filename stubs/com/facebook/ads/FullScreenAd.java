// Stand-in for Meta Audience Network's full-screen ad.
package com.facebook.ads;

public interface FullScreenAd extends Ad {
    boolean isAdInvalidated();

    boolean show();
}
