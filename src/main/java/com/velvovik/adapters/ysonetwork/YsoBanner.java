/*
 * Banner adapter for the YSO network. The loader stays in loadCallback until a load result is
 * decided. A successful network load triggers bannerShow, and only the resulting onDisplay hands
 * the view to the loader as a loaded ad. Once a result is reported, loadCallback is cleared, so
 * later close failures go to the ad listener instead. createView then returns the stored view with
 * clamped layout params.
 */
package com.velvovik.adapters.ysonetwork;

import android.app.Activity;
import android.view.View;

import com.velvovik.internal.content.BaseContentAd;
import com.velvovik.internal.content.ParameterStore;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.BannerSource;
import com.velvovik.mediation.core.NativeAdView2;
import com.ysocorp.ysonetwork.YsoNetwork;
import com.ysocorp.ysonetwork.enums.YNEnumActionError;

import java.util.Objects;

import unnamed.AdError2;

public final class YsoBanner extends com.velvovik.mediation.core.ImpressionAd
		implements NativeAdView2, AdLoadListener2, YsoNetwork.ActionLoad, YsoNetwork.ActionDisplay {

	/**
	 * Non-null only while the load is pending; clearing it marks that the loader already has its
	 * result.
	 */
	public BannerSource loadCallback;
	public View view;
	/**
	 * Taken from the cas_bid_auction_id parameter, or the unit id when that parameter is absent;
	 * passed to bannerShow.
	 */
	public final String auctionId;

	public YsoBanner(BannerSource loadCallback) {
		this.loadCallback = Objects.requireNonNull(loadCallback);
		String auctionId = ((ParameterStore) loadCallback).getParameterString("cas_bid_auction_id");
		this.auctionId = auctionId == null ? ((BaseAdLoader) loadCallback).unitId : auctionId;
		setUnitId(((BaseAdLoader) loadCallback).unitId);
	}

	@Override
	public final View createView(BannerAdSettings bannerSource, AdCallback callback) {
		// These getClass calls throw NullPointerException early if either argument or the stored
		// view is null.
		bannerSource.getClass();
		callback.getClass();
		View view = this.view;
		view.getClass();
		view.setLayoutParams(((BannerAdSettings) bannerSource).createClampedLayoutParams());
		overrideImpressionHandling(view);
		return view;
	}

	@Override
	public final void onClick() {
		AdCallback callback = getListener();
		if (callback != null) {
			callback.onAdClick(this);
		}
	}

	@Override
	public final void onClose(boolean completed, boolean closeByUser) {
		// An incomplete close before the load finishes is reported to the loader as a load error;
		// after the load it becomes a show error for the listener.
		if (!completed) {
			BannerSource loader = loadCallback;
			if (loader != null) {
				((BaseAdLoader) loader).reportError(AdError2.INTERNAL_ERROR);
				loadCallback = null;
			} else {
				AdCallback callback = getListener();
				if (callback != null) {
					callback.onAdShowError(AdError2.INTERNAL_ERROR, this);
				}
			}
		}
	}

	@Override
	public final void onDisplay(View view) {
		BannerSource loader = loadCallback;
		// Only the first display completes the load; later displays are ignored.
		if (loader == null) return;
		loadCallback = null;
		this.view = view;
		((BannerAdSettings) loader).onAdLoaded(this, null);
	}

	@Override
	public final void onLoad(YNEnumActionError error) {
		BannerSource loader = loadCallback;
		if (loader == null) return;
		if (error == YNEnumActionError.None) {
			// The banner counts as loaded once it has been displayed
			Activity activity = ((BaseContentAd) loader).getActivity();
			// Without an activity nothing is shown and loadCallback is kept.
			if (activity != null) {
				YsoNetwork.bannerShow(auctionId, this, activity);
			}
		} else {
			// Cleared before reporting, so a later display cannot report a load as well; the
			// network error is converted to an ad error first.
			loadCallback = null;
			((BaseAdLoader) loader).reportError(
					com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.z(error));
		}
	}

}
