// Stand-in for the Mintegral SDK: gets a client bid's response or failure.
package com.mbridge.msdk.mbbid.out;

public interface BidListennning {
    void onSuccessed(BidResponsed response);

    void onFailed(String message);
}
