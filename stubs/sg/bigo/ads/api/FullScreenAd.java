// Stand-in for the Bigo Ads SDK: what its interstitial, rewarded and splash ads share: a plain
// screen on the app's Activity.
package sg.bigo.ads.api;

import standin.StandInActivity;
import standin.StandInScreen;

import android.app.Activity;
import android.content.Context;

abstract class FullScreenAd extends Ad {
    FullScreenAd(AdRequest request) {
        super(request);
    }

    abstract String title();

    /** Called when the screen closes; completed tells whether it ran its full time. */
    abstract void onClosed(AdInteractionListener listener, boolean completed);

    public void show(Context context) {
        AdInteractionListener events = listener;
        Activity activity = context instanceof Activity ? (Activity) context : BigoAdSdk.resumedActivity();
        if (isExpired()) {
            if (events != null) events.onAdError(new AdError(2000, "Ad not ready"));
            return;
        }
        destroyed = true;
        if (events != null) {
            events.onAdOpened();
            events.onAdImpression();
        }
        StandInActivity.show(activity, context, shown -> StandInScreen.show(shown, title() + "\n" + slotId, new StandInScreen.Events() {
            @Override
            public void onCompleted() {
                if (events instanceof RewardAdInteractionListener) ((RewardAdInteractionListener) events).onAdRewarded();
            }

            @Override
            public void onClosed(boolean completed) {
                if (events != null) FullScreenAd.this.onClosed(events, completed);
            }
        }));
    }
}
