// Stand-in for Meta Audience Network's banner view: a solid-colour view once loaded, counting its
// impression when attached and its clicks.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private AdListener listener;
    private boolean loaded;

    public AdView(Context context) {
        this(context, "", AdSize.BANNER_HEIGHT_50);
    }

    /**
     * Draws fixed text naming the placement and height instead of a fetched creative.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        setBackgroundColor(Color.rgb(24, 60, 120));
        TextView text = new TextView(context);
        text.setText("Meta banner " + placementId + " h" + size.height);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        addView(text);
        setOnClickListener(view -> {
            if (listener != null) listener.onAdClicked(this);
        });
    }

    public LoadConfig.Builder buildLoadAdConfig() {
        return new LoadConfig.Builder();
    }

    public void loadAd(LoadConfig config) {
        listener = config.listener;
        AudienceNetworkAds.load(this, placementId, config, () -> loaded = true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && listener != null) listener.onLoggingImpression(this);
    }

    /**
     * The hints are dropped here, while the SDK sends them with the ad request.
     */
    @Override
    public void setExtraHints(ExtraHints hints) {
    }

    @Override
    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
