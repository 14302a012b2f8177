/*
 * Rewarded variant that reuses all of the interstitial's loading and callback handling and only
 * changes showScreen to call rewardedShow with the same auction id.
 */
package com.velvovik.adapters.ysonetwork;

import android.app.Activity;

import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdRequestSource;
import com.ysocorp.ysonetwork.YsoNetwork;

public final class YsoRewarded extends YsoInterstitial {

	public YsoRewarded(AdRequestSource request) {
		super(request);
	}

	@Override
	public final void showScreen(AdCallback callback) {
		Activity activity = callback.getActivity(this);
		// As in the interstitial, a missing activity skips the show without any callback.
		if (activity == null) return;
		YsoNetwork.rewardedShow(auctionId, this, activity);
	}

}
