// Stand-in for the Vungle SDK: events of a banner view.
package com.vungle.ads;

public interface BannerAdListener extends BaseAdListener {
}
