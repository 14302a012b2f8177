package com.velvovik.plugin.unity;

import unnamed.BannerView2;
import unnamed.UnityListener;

/** The game's banner: it holds the banner view and passes the banner's events to the game. */
public final class UnityAdViewBridge implements UnityListener {
    /** The ad type the game knows banners by. */
    public static final int BANNER = 0;

    public final CASCallback callback;
    public BannerView2 view;

    public UnityAdViewBridge(CASCallback callback) {
        this.callback = callback;
    }

    public void setView(BannerView2 view) {
        this.view = view;
    }

    @Override
    public void handleWork(int event, Object payload, int code) {
        callback.onCASAction(event, BANNER, code, payload instanceof String ? (String) payload : null,
                payload instanceof String ? null : payload);
    }
}
