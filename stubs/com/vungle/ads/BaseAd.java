// Stand-in for the Vungle SDK's ad base (plain, called members only).
package com.vungle.ads;

public class BaseAd {
    public String getCreativeId() {
        return null;
    }
}
