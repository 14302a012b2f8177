package com.velvovik.plugin.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.velvovik.internal.content.AdInfo2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdError2;
import unnamed.MultiPurposeHolder;

/** Which event, ad type, code and text reach the game's CASCallback for each ad event. */
@RunWith(RobolectricTestRunner.class)
public class UnityEventsTest {
    private final List<String> events = new ArrayList<>();
    private final List<Object> impressions = new ArrayList<>();

    private final CASCallback game = (action, adType, code, message, impression) -> {
        events.add(action + "/" + adType + "/" + code + "/" + message);
        if (impression != null) impressions.add(impression);
    };

    private static AdInfo2 impression() {
        return (AdInfo2) java.lang.reflect.Proxy.newProxyInstance(AdInfo2.class.getClassLoader(),
                new Class<?>[] {AdInfo2.class}, (proxy, method, args) -> null);
    }

    private List<String> delivered() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return events;
    }

    @Test
    public void interstitialEvents() {
        AdInfo2 info = impression();
        MultiPurposeHolder interstitial = new MultiPurposeHolder(1, 0, game);

        UnityBridge.send(interstitial, 1, null, 0);
        UnityBridge.send(interstitial, 2, "No Fill", 1);
        interstitial.onAdImpression(info);
        // A show failure carries the error's code and description, or no text when the error has no message.
        interstitial.reportEvent(new AdError2(12, null));
        // After a show failure or close, the interstitial's later show events go as type 5, while
        // its load events stay type 1.
        interstitial.reportEvent(new AdError2(0, "Show exception"));
        UnityBridge.send(interstitial, 8, null, 0);
        UnityBridge.send(interstitial, 1, null, 0);

        assertEquals(List.of("1/1/0/null", "2/1/1/No Fill", "4/1/0/null", "5/1/12/null",
                "5/5/0/Show exception (0)", "8/5/0/null", "1/1/0/null"), delivered());
        // The impression reaches the game wrapped, and the message stays null.
        assertSame(info, ((CASBridgeImpression) impressions.get(0)).impression);
    }

    @Test
    public void rewardedAndBannerEvents() {
        MultiPurposeHolder rewarded = new MultiPurposeHolder(2, 0, game);
        UnityBridge.send(rewarded, 7, null, 0);
        UnityBridge.send(rewarded, 8, null, 0);
        UnityBridge.send(rewarded, 6, null, 0);

        UnityAdViewBridge banner = new UnityAdViewBridge(game);
        UnityBridge.send(banner, 2, "No Fill", 1);
        CASBridgeImpression impression = new CASBridgeImpression(impression());
        UnityBridge.send(banner, 4, impression, 0);

        assertEquals(List.of("7/2/0/null", "8/2/0/null", "6/2/0/null", "2/0/1/No Fill", "4/0/0/null"),
                delivered());
        assertSame(impression, impressions.get(0));
    }
}
