// Stand-in for an InMobi SDK internal request state; it keeps the last headers and status.
package com.inmobi.media;

import com.inmobi.ads.InMobiAdRequestStatus;

import java.util.Map;

public class Pm {
    public Map headers;
    public InMobiAdRequestStatus status;

    public static void a(Pm state, Oj requestId, Map headers) {
        state.headers = headers;
    }

    public static void a(n1 instance, Pm state, InMobiAdRequestStatus status) {
        state.status = status;
    }
}
