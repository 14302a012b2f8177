// Stand-in for the Mintegral SDK: a client bid's price and token; it keeps the notice it was given.
package com.mbridge.msdk.mbbid.out;

import android.content.Context;
import android.util.Log;

public class BidResponsed {
    private final String price;
    private final String bidToken;
    public String notice;

    public BidResponsed(String price, String bidToken) {
        this.price = price;
        this.bidToken = bidToken;
    }

    public String getPrice() {
        return price;
    }

    public String getBidToken() {
        return bidToken;
    }

    public void sendWinNotice(Context context) {
        notice = "win";
        Log.i("Mintegral", "Win notice " + bidToken);
    }

    public void sendLossNotice(Context context, BidLossCode code) {
        notice = "loss " + code.code;
        Log.i("Mintegral", "Loss notice " + code.code + " " + bidToken);
    }
}
