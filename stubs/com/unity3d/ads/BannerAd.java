// Stand-in for the Unity Ads SDK: a banner of a placement, a solid-colour view of the asked size
// that counts its impression once attached and its clicks.
package com.unity3d.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class BannerAd {
    private final TextView view;
    private AdExpiredListener<BannerAd> expiredListener;

    private BannerAd(Context context, String placementId, BannerShowListener listener) {
        view = new TextView(context);
        view.setText("Unity Ads banner " + placementId);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(34, 68, 34));
        view.setOnClickListener(v -> listener.onClicked(this));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onImpression(BannerAd.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public static void load(Context context, String placementId, BannerShowListener showListener, LoadListener listener) {
        UnityAds.load(new BannerAd(context, placementId, showListener), placementId, listener);
    }

    public View getView() {
        return view;
    }

    /**
     * Stored but never called, so a banner never expires in this stub, unlike the SDK, which
     * reports expiry through this listener.
     */
    public void setOnAdExpired(AdExpiredListener<BannerAd> listener) {
        expiredListener = listener;
    }
}
