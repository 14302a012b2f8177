// Stand-in for the ironSource ads API's banner view: a solid view naming the instance; shown once
// on screen, clicks reported.
package com.unity3d.ironsourceads.banner;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.ironsource.mediationsdk.ISBannerSize;
import com.unity3d.ironsourceads.AdInfo;

public class BannerAdView extends TextView {
    private final AdInfo adInfo;
    private BannerAdViewListener listener;
    private boolean shown;

    BannerAdView(Context context, String instanceId, ISBannerSize size, AdInfo adInfo) {
        super(context);
        this.adInfo = adInfo;
        setBackgroundColor(Color.rgb(120, 40, 160));
        setTextColor(Color.WHITE);
        setText("ironSource ads banner " + size.description + " " + instanceId);
        setOnClickListener(v -> {
            if (listener != null) listener.onBannerAdClicked(this);
        });
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void setListener(BannerAdViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!shown && listener != null) {
            shown = true;
            listener.onBannerAdShown(this);
        }
    }

    public void destroy() {
        listener = null;
    }
}
