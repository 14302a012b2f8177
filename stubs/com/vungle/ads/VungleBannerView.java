// Stand-in for the Vungle SDK: a banner view of a placement, a solid-colour view once loaded,
// counting its impression when attached and its clicks.
package com.vungle.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class VungleBannerView extends FrameLayout {
    private final Banner ad;

    public VungleBannerView(Context context) {
        this(context, "", VungleAdSize.BANNER);
    }

    public VungleBannerView(Context context, String placementId, VungleAdSize size) {
        super(context);
        ad = new Banner(placementId);
        // Unlike the Vungle SDK, which draws the fetched creative, this stub always shows a dark
        // box labelled with the placement and size.
        setBackgroundColor(Color.rgb(68, 34, 34));
        TextView text = new TextView(context);
        text.setText("Vungle banner " + placementId + " " + size.width + "x" + size.height);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        addView(text);
        setOnClickListener(view -> {
            if (ad.listener != null) ad.listener.onAdClicked(ad);
        });
    }

    public void setAdListener(BannerAdListener listener) {
        ad.listener = listener;
    }

    public void load(String adMarkup) {
        ad.load(adMarkup);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ad.loaded && ad.listener != null) ad.listener.onAdImpression(ad);
    }

    public void finishAd() {
        removeAllViews();
    }

    private static final class Banner extends BaseAd {
        Banner(String placementId) {
            super(placementId);
        }
    }
}
