// Stand-in for the Bigo Ads SDK: a loaded ad of a slot, with its bid when it came without a bid
// payload; it expires one hour after loading.
package sg.bigo.ads.api;

import android.os.SystemClock;

public abstract class Ad {
    final String slotId;
    final AdBid bid;
    final long loadedAt = SystemClock.elapsedRealtime();
    AdInteractionListener listener;
    boolean destroyed;

    Ad(AdRequest request) {
        slotId = request.slotId;
        bid = request.bid == null ? new AdBid(0.5 + Math.floorMod(slotId.hashCode(), 300) / 100.0) : null;
    }

    public AdBid getBid() {
        return bid;
    }

    public String getCreativeId() {
        return "bigo-" + slotId;
    }

    public boolean isExpired() {
        return destroyed || SystemClock.elapsedRealtime() - loadedAt > 3600_000L;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
