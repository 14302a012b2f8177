/*
 * Loads one AppLovin MAX banner, leader or MREC view for a banner request and hands it back once
 * its format and size check out. load maps the request's size mode to a MAX format, builds an
 * optional adaptive configuration, sets extra parameters and starts a single load with auto
 * refresh stopped. onAdLoaded, reached through the base listener, rejects results that arrive
 * after destroy or have the wrong format. It then resizes the view to the size MAX reports and
 * passes it to the request. createView returns the view and replays a revenue event that arrived
 * before a listener was set.
 */
package com.velvovik.adapters.applovin;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.impl.c3;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxAdViewConfiguration;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.velvovik.adapters.applovin.core.AppLovinCommon;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.BannerSource;
import com.velvovik.mediation.core.NativeAdView2;
import com.velvovik.sdk.base.CASExecutors;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v;

import java.util.List;

import unnamed.AdConfig;
import unnamed.AdError2;
import unnamed.AdSize2;
import kotlin.jvm.internal.Intrinsics;

public final class AppLovinBannerAdapter extends AppLovinAdAdapterBase implements NativeAdView2, MaxAdViewAdListener {
    public MaxAdView adView;
    /**
     * Set when revenue arrives while no listener is attached. createView replays the missed event
     * once and then clears the flag.
     */
    public boolean pendingRevenueCallback;

    @Override
    public final void load(AdRequestSource source) {
        MaxAdFormat format;
        source.getClass();
        // Stored first so that load results and failures arriving through the base listener
        // methods can find the request.
        pendingRequest = source;
        BaseAdLoader baseAd = (BaseAdLoader) source;
        BannerAdSettings adLoader = (BannerAdSettings) (BannerSource) baseAd;
        int sizeMode = adLoader.sizeMode;
        // Size modes 0, 1 and 2 choose BANNER, LEADER and MREC. Any other mode reports error 10
        // and returns before a view is created.
        if (sizeMode != 0) {
            if (sizeMode != 1) {
                if (sizeMode == 2) {
                    format = MaxAdFormat.MREC;
                } else {
                    baseAd.reportError(new AdError2(10, "Not supported ad size " + adLoader.adSize));
                    return;
                }
            } else {
                format = MaxAdFormat.LEADER;
            }
        } else {
            format = MaxAdFormat.BANNER;
        }
        AdSize2 adSize = adLoader.adSize;
        boolean inline = adSize.isInline();
        MaxAdViewConfiguration adViewConfiguration = null;
        // Adaptive and inline sizes need a configuration. Inline uses the INLINE type with its
        // maximum height taken from the size, and adaptive uses ANCHORED with -1. An inline 320 by
        // 250 size gives INLINE, width 320 and maximum height 250; a fixed size passes null.
        if (adSize.isAdaptive() || inline) {
            MaxAdViewConfiguration.Builder builder = MaxAdViewConfiguration.builder()
                    .setAdaptiveType(inline
                            ? MaxAdViewConfiguration.AdaptiveType.INLINE
                            : MaxAdViewConfiguration.AdaptiveType.ANCHORED)
                    .setAdaptiveWidth(adSize.width);
            builder.setInlineMaximumHeight(inline ? adSize.height : -1);
            adViewConfiguration = builder.build();
        }

        MaxAdView adView = new MaxAdView(baseAd.unitId, format, adViewConfiguration);
        String str2 = baseAd.getPlacement();
        if (str2 != null) {
            adView.setPlacement(str2);
        }
        adView.setListener(this);
        adView.setRevenueListener(this);

        // Color 0 is fully transparent in ARGB, so the view draws no background of its own.
        adView.setBackgroundColor(0);
        adView.setLayoutParams(adLoader.createClampedLayoutParams());

        // force_banner is set only for the BANNER format, never for LEADER or MREC.
        if (format == MaxAdFormat.BANNER) adView.setExtraParameter("force_banner", "true");
        adView.setLocalExtraParameter("cas_banner_size_id", adLoader.sizeMode);
        adView.setExtraParameter("disable_auto_retries", "true");
        adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
        adView.setExtraParameter("disable_precache", "true");

        final String url = (String) AdConfig.current.contentUrl;
        if (url != null) adView.setExtraParameter("content_url", url);
        final String colorTheme = AppLovinCommon.darkMode;
        if (colorTheme != null) adView.setExtraParameter("dark_mode", colorTheme);

        final String updateUrl = AppLovinUtils.getInnerBid(source);
        // When the request carries an inner bid, it is passed as an extra parameter, and the
        // request's costPerMille goes along as the local cas_floor value.
        if (updateUrl != null) {
            adView.setExtraParameter("jC7Fp", updateUrl);
            adView.setLocalExtraParameter("cas_floor", baseAd.costPerMille);
        }
        final List<String> prefixTrue = AppLovinUtils.getEnabledParameters(source);
        if (prefixTrue != null) {
            // Keys from the enabled list become extra parameters set to true, and keys from the
            // disabled list below are set to false.
            for (final String key : prefixTrue) {
                adView.setExtraParameter(key, "true");
            }
        }
        final List<String> prefixFalse = AppLovinUtils.getDisabledParameters(source);
        if (prefixFalse != null) {
            for (final String key : prefixFalse) {
                adView.setExtraParameter(key, "false");
            }
        }

        // The field is assigned before loadAd so that onAdLoaded can tell a live view from a
        // destroyed one.
        this.adView = adView;
        // Auto refresh is stopped so this view loads one ad per load call.
        adView.stopAutoRefresh();
        adView.loadAd();
    }

    @Override
    public final View createView(BannerAdSettings bannerSource, AdCallback adCallback) {
        bannerSource.getClass();
        adCallback.getClass();
        // Replays a revenue event that arrived before any listener existed. The flag is cleared
        // first, so this happens at most once.
        if (pendingRevenueCallback) {
            pendingRevenueCallback = false;
            adCallback.onAdEvent(this);
        }
        MaxAdView adView = this.adView;
        // Throws NullPointerException if the view has already been destroyed.
        adView.getClass();
        return adView;
    }

    @Override
    public final void destroy() {
        super.destroy();
        if (adView != null) {
            // The method reference captures the current view before the field is nulled. That view
            // is destroyed on the main thread, while the field is cleared at once, so a late
            // onAdLoaded sees null.
            CASExecutors.runOnMain(adView::destroy);
            adView = null;
        }
    }

    @Override
    public final void onAdExpanded(MaxAd maxAd) {
        maxAd.getClass();
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdShown(this);
        }
    }

    @Override
    public final void onAdCollapsed(MaxAd maxAd) {
        maxAd.getClass();
        AdCallback listener = getListener();
        if (listener != null) {
            listener.onAdDismissed(this);
        }
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        maxAd.getClass();
        // The base builds loadedAd first. Everything after it is skipped when no request is
        // pending, so load callbacks after the first one handled are ignored.
        super.onAdLoaded(maxAd);
        AdRequestSource mediationOperation1 = this.pendingRequest;
        if (mediationOperation1 == null) {
            return;
        }
        // Clearing both here makes this result final for the request and drops any revenue flag
        // left from an earlier load.
        this.pendingRequest = null;
        this.pendingRevenueCallback = false;
        // If the view was destroyed while loading, the result is reported as a failure with code 0
        // and the adapter is destroyed.
        if (adView == null) {
            AppLovinCommon.reportLoadFailure(maxAd, new AdError2(0, "Ad loaded after View was destroyed"),
                    mediationOperation1);
            destroy();
            return;
        }

        MaxAdFormat maxAdFormat = maxAd.getFormat();
        // Whether MAX returned an MREC must match whether the request format is 4. For example, a
        // format 2 request that loads an MREC gives z true against false. That reports error 10
        // with a message naming BANNER and the ad unit, and then destroys the adapter.
        boolean z = Intrinsics.areEqual(maxAdFormat, MaxAdFormat.MREC);
        BaseAdLoader baseAd = (BaseAdLoader) mediationOperation1;
        if (z != (baseAd.format == 4)) {
            StringBuilder builder = new StringBuilder("Incorrect format (");
            builder.append(maxAdFormat).append(") loaded for (");
            String formatName;
            // An unknown request format value throws NullPointerException while the message is
            // being built.
            switch (baseAd.format) {
                case 1:
                    formatName = "APP_OPEN";
                    break;
                case 2:
                    formatName = "BANNER";
                    break;
                case 3:
                    formatName = "INLINE_BANNER";
                    break;
                case 4:
                    formatName = "MEDIUM_RECTANGLE";
                    break;
                case 5:
                    formatName = "INTERSTITIAL";
                    break;
                case 6:
                    formatName = "REWARDED";
                    break;
                case 7:
                    formatName = "NATIVE";
                    break;
                default:
                    throw new NullPointerException();
            }
            String message = builder.append(formatName).append(") ad. Please verify if the ad unit ID (")
                    .append(maxAd.getAdUnitId()).append(") is assigned to the correct ad format.").toString();
            AppLovinCommon.reportLoadFailure(maxAd, new AdError2(10, message), mediationOperation1);
            destroy();
            return;
        }

        AppLovinSdkUtils.Size size = maxAd.getSize();
        // A zero size from MAX leaves the layout as it is. Otherwise the dp width and height are
        // converted to pixel layout params on the ad view.
        if (!Intrinsics.areEqual(size, AppLovinSdkUtils.Size.ZERO)) {
            ViewGroup.LayoutParams layoutParams = adView.getLayoutParams();
            layoutParams.width = AppLovinSdkUtils.dpToPx(adView.getContext(), size.getWidth());
            layoutParams.height = AppLovinSdkUtils.dpToPx(adView.getContext(), size.getHeight());
            adView.setLayoutParams(layoutParams);
            // If the inner view from c3.z() is attached, it gets the same pixel size. If it is
            // missing or detached, the dp width and height go to v.M under the ad_view keys
            // instead.
            c3 appLovinAd = maxAd instanceof c3 ? (c3) maxAd : null;
            if (appLovinAd != null) {
                View view = appLovinAd.z();
                if (view == null || view.getParent() == null) {
                    v.M(appLovinAd, "ad_view_width", size.getWidth());
                    v.M(appLovinAd, "ad_view_height", size.getHeight());
                } else {
                    ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                    layoutParams2.width = layoutParams.width;
                    layoutParams2.height = layoutParams.height;
                    view.setLayoutParams(layoutParams2);
                }
            }
        }

        ((BannerAdSettings) (BannerSource) mediationOperation1).onAdLoaded(this, null);
    }

    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        maxAd.getClass();
        // With no listener the event would be lost, so the flag is set for createView. Revenue is
        // still reported through the base either way.
        if (getListener() == null) {
            pendingRevenueCallback = true;
        }
        super.onAdRevenuePaid(maxAd);
    }

}
