/*
 * Fills an ad's label and advertiser texts, and makes its options button open the feedback screen
 * for that ad.
 */
package com.dalmeria.sdk.interstitial;

import android.widget.TextView;

import com.dalmeria.sdk.AdActivity;
import com.dalmeria.sdk.AdOptionsView;
import com.dalmeria.sdk.core.IntentKeys;
import com.dalmeria.sdk.feedback.FeedbackController;
import com.dalmeria.sdk.internal.InterstitialController;
import com.dalmeria.sdk.publish.R;

/**
 * Fills the ad's tag (label, advertiser) and makes its options button open the feedback sheet.
 */
public final class AdInfoBinder {

    private AdInfoBinder() {
    }

    public static void bind(InterstitialController ad, TextView advertiserView, TextView labelView, AdOptionsView optionsView) {
        labelView.setText(R.string.dalmeria_ad_tag);
        advertiserView.setText(ad.bid.advertiser);
        optionsView.setOnClickListener(view -> {
            // Each tap registers a new feedback controller under the ad's key, the same key
            // IntentKeys.put adds to the intent of the screen started next.
            FeedbackController.register(ad.key, new FeedbackController(ad, view.getContext()));
            view.getContext().startActivity(IntentKeys.put(AdActivity.intent(view.getContext(), AdActivity.SCREEN_FEEDBACK), ad.key));
        });
    }
}
