// Stand-in for the Bigo Ads SDK: what its loaders share: a load answered on the main thread.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Function;

/**
 * Unlike the Bigo SDK, which fetches ads from its server, this stub builds the ad locally after
 * one main-thread post.
 */
public abstract class AdLoader<T extends Ad, R extends AdRequest> {
    final AdLoadListener<T> listener;
    final String ext;

    AdLoader(AdLoadListener<T> listener, String ext) {
        this.listener = listener;
        this.ext = ext;
    }

    void load(R request, Function<R, T> create) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (!BigoAdSdk.isInitialized()) {
                listener.onError(new AdError(1000, "SDK not initialized"));
            } else if (request.slotId == null || request.slotId.isEmpty()) {
                listener.onError(new AdError(1001, "Invalid slot id"));
            } else {
                listener.onAdLoaded(create.apply(request));
            }
        });
    }

    public abstract void loadAd(R request);

    abstract static class Builder<T extends Ad> {
        AdLoadListener<T> listener;
        String ext;
    }
}
