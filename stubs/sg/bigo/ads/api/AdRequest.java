// Stand-in for the Bigo Ads SDK: a built request (slot and optional bid payload).
package sg.bigo.ads.api;

public class AdRequest {
    final String slotId;
    final String bid;

    AdRequest(AdRequestBuilder<?, ?> builder) {
        slotId = builder.slotId;
        bid = builder.bid;
    }
}
