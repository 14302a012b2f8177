/*
 * Binds stub native ads into a NativeAdTemplateView through its renderer and watches the
 * AdCallback events they raise. Asset views follow the ad's fields: the ones set are shown,
 * missing ones are hidden, and a low star rating is hidden. The shown and impression events come
 * only after the view is attached and the looper has run, and a click on the view counts once. A
 * network render that throws becomes one show error with no shown event.
 */
package com.velvovik.internal.content.nativead;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.MediationNativeAd;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.sdk.nativead.NativeAdTemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.AdError2;

@RunWith(RobolectricTestRunner.class)
public class NativeAdContainerTest {

    /**
     * Counts the four callbacks the tests assert on, with impressions arriving through onAdEvent.
     * It answers the rest with no-ops or fixed values: format 7 and the Native log tag. The
     * fullscreen dialog test reuses it.
     */
    static final class Recorder implements AdCallback {
        int impressions, clicks, shown, errors;

        public void onAdEvent(AdRevenueTarget ad) { impressions++; }
        public void onAdClick(AdRevenueTarget ad) { clicks++; }
        public void onAdShown(AdRevenueTarget ad) { shown++; }
        public void notifyAdShown(AdRevenueTarget ad) { }
        public void onAdClosed(AdRevenueTarget ad) { }
        public void onAdDismissed(AdRevenueTarget ad) { }
        public void onAdShowError(AdError2 error, AdRevenueTarget ad) { errors++; }
        public void onAdExpired(AdRevenueTarget ad) { }
        public Activity getActivity(AdRevenueTarget ad) { return null; }
        public ContextService getContextService() { return null; }
        public int getFormat() { return 7; }
        public String getPlacement() { return null; }
        public String getAdUnitId() { return null; }
        public String getLogTag() { return "Native"; }
    }

    /**
     * Concrete native ad with no overrides, so the renderer takes its default path.
     */
    static final class Ad extends MediationNativeAd {
    }

    @Test
    public void bindsTheAssetsAndCountsImpressionAndClickOnScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAdTemplateView view = new NativeAdTemplateView(activity);
        Ad ad = new Ad();
        ad.setHeadline("Find the cat");
        ad.setCallToAction("Install");
        ad.setStarRating(4.5);
        Recorder recorder = new Recorder();
        ad.setListener(recorder);

        // Only the headline, call to action and rating are set, so the price and icon views end up
        // hidden while the headline and the 4.5 rating show.
        view.getRenderer$com_velvovik_sdk_android_release().bindAd(view, ad, 1);
        assertEquals("Find the cat", view.getHeadlineView().getText().toString());
        assertEquals(View.VISIBLE, view.getHeadlineView().getVisibility());
        assertEquals(View.GONE, view.getPriceView().getVisibility());
        assertEquals(View.GONE, view.getIconView().getVisibility());
        assertEquals(4.5f, ((RatingBar) view.getStarRatingView()).getRating(), 0.01f);

        activity.setContentView(view);
        // Attaching the view as the activity's content and idling for one second lets the shown
        // and impression callbacks fire, once each.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, recorder.shown);
        assertEquals(1, recorder.impressions);
        view.performClick();
        assertEquals(1, recorder.clicks);

        // A low rating is not shown.
        Ad other = new Ad();
        // A rating of 2.0 hides the rating view, where the 4.5 above stayed visible, and rebinding
        // raises no error.
        other.setStarRating(2.0);
        other.setListener(recorder);
        view.getRenderer$com_velvovik_sdk_android_release().bindAd(view, other, 1);
        assertEquals(View.GONE, view.getStarRatingView().getVisibility());
        assertEquals(0, recorder.errors);

        // An ad that its network fails to render reports the error and is not shown.
        MediationNativeAd broken = new MediationNativeAd() {
            @Override
            public void onRenderedInView(View root, FrameLayout container, View holder, AdCallback callback) {
                throw new IllegalStateException("render failed");
            }
        };
        broken.setListener(recorder);
        // The shown count is kept so that the check below proves the broken ad added none.
        int shown = recorder.shown;
        view.getRenderer$com_velvovik_sdk_android_release().bindAd(view, broken, 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, recorder.errors);
        assertEquals(shown, recorder.shown);
    }
}
