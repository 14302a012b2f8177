// Stand-in for AppLovin MAX's native ad view: it holds the binder's main view, into whose asset views
// the native loader renders an ad; a subclass keeps the ad's view tracker.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.applovin.impl.h3;

public class MaxNativeAdView extends FrameLayout {
    public final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        ViewParent parent = binder.mainView.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(binder.mainView);
        addView(binder.mainView);
    }

    public com.applovin.impl.mediation.ads.b getAdViewTracker() {
        return null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /** Releases what the view holds for its ad. */
    public void recycle() {
    }

    /** The ad was rendered into the view; MAX starts tracking it through listener. */
    public void render(h3 nativeAd, com.applovin.impl.mediation.ads.a.a_2 listener, com.applovin.impl.sdk.l sdk) {
    }
}
