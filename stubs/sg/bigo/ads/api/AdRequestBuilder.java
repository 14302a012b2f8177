// Stand-in for the Bigo Ads SDK: what every ad request names (slot, optional bid payload).
package sg.bigo.ads.api;

public abstract class AdRequestBuilder<B extends AdRequestBuilder<B, R>, R> {
    String slotId;
    String bid;

    @SuppressWarnings("unchecked")
    public B withSlotId(String slotId) {
        this.slotId = slotId;
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B withBid(String bid) {
        this.bid = bid;
        return (B) this;
    }

    public abstract R build();
}
