// Stand-in for the ironSource SDK's demand-only banner layout: a solid view of the banner's size.
package com.ironsource.mediationsdk.demandOnly;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ironsource.mediationsdk.ISBannerSize;

/**
 * The banner is a fixed purple TextView that fill() adds, not ad content from a network. Once
 * filled with a listener set, every attach to a window sends onBannerAdShown, and a tap on the
 * text sends onBannerAdClicked.
 */
public class ISDemandOnlyBannerLayout extends FrameLayout {
    public final ISBannerSize size;
    private ISDemandOnlyBannerListener listener;
    private View bannerView;
    private boolean destroyed;
    private String instanceId;

    public ISDemandOnlyBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    public void setBannerDemandOnlyListener(ISDemandOnlyBannerListener listener) {
        this.listener = listener;
    }

    public ISDemandOnlyBannerListener getBannerDemandOnlyListener() {
        return listener;
    }

    public View getBannerView() {
        return bannerView;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Puts the banner in the layout; a click on it is reported for instanceId. */
    public void fill(String instanceId) {
        this.instanceId = instanceId;
        TextView view = new TextView(getContext());
        view.setBackgroundColor(Color.rgb(120, 40, 160));
        view.setTextColor(Color.WHITE);
        view.setText("ironSource banner " + size.description + " " + instanceId);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onBannerAdClicked(instanceId);
        });
        bannerView = view;
        addView(view);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (bannerView != null && listener != null) listener.onBannerAdShown(instanceId);
    }

    public void destroy() {
        removeAllViews();
        bannerView = null;
        destroyed = true;
    }
}
