package com.velvovik.mediation.core;

/** An adapter whose network bids on the client. */
public interface RtbAdapter extends NetworkAdapter {
    AdLoadListener2 fetchAdBid(AdRequest2 request);

    boolean isClientRtbDisabled$com_velvovik_sdk_android_release();
}
