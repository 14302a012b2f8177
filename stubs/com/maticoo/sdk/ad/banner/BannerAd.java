// Stand-in for the Maticoo SDK's banner view: a solid-colour box naming the network and the
// placement, loaded once the SDK is initialized; it reports its show when attached and its clicks.
package com.maticoo.sdk.ad.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zmaticoo.sdk.base.common.MaticooIds;
import com.zmaticoo.sdk.base.common.ZMaticooAds;
import com.zmaticoo.sdk.flow.model.ComponentError;

import java.util.Map;

public class BannerAd extends FrameLayout {
    private final BannerAdOptions options;
    private BannerAdListener listener;
    private Map localExtra;
    private MaticooIds ids;

    public BannerAd(Context context, BannerAdOptions options) {
        super(context);
        this.options = options;
    }

    public void setLocalExtra(Map localExtra) {
        this.localExtra = localExtra;
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(String payload) {
        ids = new MaticooIds(payload != null, options.placementId, payload);
        new Handler(Looper.getMainLooper()).post(() -> {
            ComponentError error = ZMaticooAds.checkRequest(options.placementId);
            if (error != null) {
                if (listener != null) listener.onBannerAdFailed(ids, error);
                return;
            }
            removeAllViews();
            TextView view = new TextView(getContext());
            view.setText("Maticoo banner " + options.placementId);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.rgb(0, 121, 107));
            view.setOnClickListener(v -> {
                if (listener != null) listener.onBannerAdClicked(ids);
            });
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (listener != null) listener.onBannerAdReady(ids, this);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null && getChildCount() > 0) listener.onBannerAdShow(ids);
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
