// Stand-in for the Mintegral SDK's bidding native handler: the views registered for clicks, per campaign.
package com.mbridge.msdk.out;

import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MBBidNativeHandler {
    public final Map<View, List> registered = new HashMap<>();

    public void registerView(View container, List views, Campaign campaign) {
        registered.put(container, views);
    }

    public void unregisterView(View container, List views, Campaign campaign) {
        registered.remove(container);
    }
}
