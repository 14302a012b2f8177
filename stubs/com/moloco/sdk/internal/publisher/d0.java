// Stand-in for the Moloco SDK's ad load listener (plain): it keeps what the loaded ad reported.
package com.moloco.sdk.internal.publisher;

public class d0 implements j1 {
    public Object adInfo;
    public long loadedAt;
    public Object extension;

    public void b(Object adInfo, long loadedAt, Object extension) {
        this.adInfo = adInfo;
        this.loadedAt = loadedAt;
        this.extension = extension;
    }
}
