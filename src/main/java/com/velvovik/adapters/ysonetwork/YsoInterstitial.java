/*
 * Interstitial adapter for the YSO network, also used as the base of the rewarded adapter. The
 * constructor derives the auction id and copies the unit id and CPM from the loader. onLoad
 * reports to the request only once, then clears it. After that, showScreen starts display and the
 * listener receives click, shown, closed and dismissed, or show-error events.
 */
package com.velvovik.adapters.ysonetwork;

import android.app.Activity;
import android.view.View;

import com.velvovik.internal.content.ParameterStore;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdShowListener2;
import com.ysocorp.ysonetwork.YsoNetwork;
import com.ysocorp.ysonetwork.enums.YNEnumActionError;

import java.util.Objects;

import unnamed.AdError2;

public class YsoInterstitial extends com.velvovik.mediation.core.MediationAdBase
		implements AdShowListener2, AdLoadListener2, YsoNetwork.ActionLoad, YsoNetwork.ActionDisplay {

	public AdRequestSource request;
	public final String auctionId;

	public YsoInterstitial(AdRequestSource request) {
		this.request = Objects.requireNonNull(request);
		// Read as a plain object and converted with toString; when it is absent, the unit id is
		// used instead.
		Object auctionId = ((ParameterStore) request).getParameter("cas_bid_auction_id");
		String auctionId0 = auctionId != null ? auctionId.toString() : null;
		BaseAdLoader loader = (BaseAdLoader) request;
		this.auctionId = auctionId0 == null ? loader.unitId : auctionId0;
		setUnitId(loader.unitId);
		setCostPerMille(loader.costPerMille);
		setRevenuePrecision(1);
	}

	@Override
	public void showScreen(AdCallback callback) {
		Activity activity = callback.getActivity(this);
		// With no activity, nothing is shown and no callback is made.
		if (activity == null) return;
		YsoNetwork.interstitialShow(auctionId, this, activity);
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
		AdCallback callback = getListener();
		if (callback == null) return;
		// A completed show is always dismissed, and closed is reported first only when the user
		// closed it; an incomplete show reports INTERNAL_ERROR.
		if (completed) {
			if (closeByUser) {
				callback.onAdClosed(this);
			}
			callback.onAdDismissed(this);
		} else {
			callback.onAdShowError(AdError2.INTERNAL_ERROR, this);
		}
	}

	@Override
	public final void onDisplay(View view) {
		AdCallback callback = getListener();
		if (callback != null) {
			callback.onAdShown(this);
		}
	}

	@Override
	public final void onLoad(YNEnumActionError error) {
		AdRequestSource request = this.request;
		if (request == null) return;
		// Cleared before reporting so that a repeated load callback is ignored.
		this.request = null;
		if (error == YNEnumActionError.None) {
			((BaseAdLoader) request).onAdLoaded(this, null);
		} else {
			((BaseAdLoader) request).reportError(
					com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.z(error));
		}
	}

}
