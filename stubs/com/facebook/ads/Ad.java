// Stand-in for Meta Audience Network: what every ad offers.
package com.facebook.ads;

public interface Ad {
    void setExtraHints(ExtraHints hints);

    void destroy();
}
