/*
 * Exercises IronSourceBridge, which holds LevelPlay load requests for one ad unit and answers them
 * with a Core ad that the mediation loaded. register ties a request to unit lp-inter on network 14
 * and fetches the bridge from AdapterUtils.adapterMap. Pending LevelPlay instances are queued on
 * the bridge, and onBackfillLoaded hands them the Core ad. AdLoadContext plays the custom adapter
 * that LevelPlay calls to load and show, and applyCoreAd settles the result once LevelPlay reports
 * its winner. Every listener appends to one shared events list, and the assertions check its
 * order.
 */
package com.velvovik.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.velvovik.adapters.ironsource.core.AdLoadContext;
import com.velvovik.adapters.ironsource.core.AdapterUtils;
import com.velvovik.adapters.ironsource.core.IronSourceBridge;
import com.velvovik.adapters.ironsource.core.PendingAd;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.internal.mediation.AdUnitConfig;
import com.velvovik.internal.mediation.MediationNetwork;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.mediation.core.AdShowListener2;
import com.velvovik.mediation.core.MediationAdBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The mediation's Core ad served to LevelPlay through its custom adapter, as the bridge of a LevelPlay ad unit decides. */
@RunWith(RobolectricTestRunner.class)
public class IronSourceBridgeTest {
    /**
     * Every listener the test creates appends here; a CopyOnWriteArrayList accepts appends from
     * another thread while the test thread reads the list.
     */
    final List<String> events = new CopyOnWriteArrayList<>();

    /** The Core ad: worth 2.0, its show opened, clicked, rewarded and closed. */
    static final class CoreAd extends MediationAdBase implements AdShowListener2 {
        /**
         * destroy sets this flag, so the second test can see whether the bridge released a Core ad
         * that nothing served.
         */
        boolean destroyed;

        CoreAd() {
            // A price of 2.0 lies between the two floors used below, 1.5 and 3.0, so exactly one
            // of the two pending instances can be filled.
            setCostPerMille(2.0);
        }

        public void showScreen(AdCallback callback) {
            // Calls the four callbacks in order on the calling thread; the custom adapter's
            // listener is expected to hear opened, clicked, rewarded and closed in return.
            callback.onAdShown(this);
            callback.onAdClick(this);
            callback.onAdClosed(this);
            callback.onAdDismissed(this);
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }

    /**
     * Records the name followed by "loaded", or by "failed" and the error code, and counts the
     * latch down on either outcome, so a failure releases the waiting test too.
     */
    AdapterAdListener loadListener(String name, CountDownLatch done) {
        return new AdapterAdListener() {
            public void onAdLoadSuccess() {
                events.add(name + " loaded");
                done.countDown();
            }

            public void onAdLoadFailed(AdapterErrorType type, int code, String message) {
                events.add(name + " failed " + code);
                done.countDown();
            }
        };
    }

    /** A LevelPlay request of the Core unit, which registers the unit's bridge. */
    static IronSourceBridge register(ScreenAdContent request) {
        // The unit id is the key under which the bridge lands in adapterMap, and the same key is
        // read back below.
        request.unitId = "lp-inter";
        // createAdapter is expected to register a bridge for the unit as a side effect; the cast
        // on the next line assumes that it did.
        request.adapter = new AdUnitConfig(MediationNetwork.find(14), "Core LevelPlay", null, 0);
        AdapterUtils.createAdapter(request);
        return (IronSourceBridge) AdapterUtils.adapterMap.get("lp-inter");
    }

    @Test
    public void servesLevelPlayWithTheCoreAdAboveItsFloor() throws Exception {
        new AdapterTestKit();
        ScreenAdContent request = new ScreenAdContent(5, "t");
        IronSourceBridge bridge = register(request);

        // Two waiting LevelPlay instances: the one whose floor is above the Core ad's price gets no fill.
        CountDownLatch answered = new CountDownLatch(2);
        PendingAd high = new PendingAd(5, 3.0, loadListener("3.0", answered));
        PendingAd low = new PendingAd(5, 1.5, loadListener("1.5", answered));
        bridge.pendingQueue.addLast(high);
        bridge.pendingQueue.addLast(low);
        CoreAd core = new CoreAd();
        bridge.onBackfillLoaded(request, core);
        // low is answered first although it was queued after high, because its 1.5 floor is under
        // the 2.0 price. high fails with code 1, the code LevelPlayAdapterTest also expects when a
        // floor is above every instance.
        assertEquals(List.of("1.5 loaded", "3.0 failed 1"), events);
        // The served Core ad is stored on the PendingAd it filled, and that PendingAd later
        // becomes the translator for the show.
        assertSame(core, low.loadedAd);

        // Once the Core ad serves a request, a later instance is refused.
        events.clear();
        // AdLoadContext is the custom adapter class that LevelPlay instantiates; here the test
        // creates one directly to act as LevelPlay's next load.
        AdLoadContext adapter = new AdLoadContext();
        CountDownLatch refused = new CountDownLatch(1);
        adapter.loadAd(new AdData(Map.of("adUnitId", "lp-inter"), Map.of("instanceName", "1,0")), null, loadListener("1.0", refused));
        assertTrue(refused.await(5, TimeUnit.SECONDS));
        // A new load for the same unit after the Core ad has been served fails with code 3; the
        // five-second latch wait lets an answer from another thread arrive first.
        assertEquals(List.of("1.0 failed 3"), events);

        // LevelPlay shows the served ad through the custom adapter; its events go back to LevelPlay.
        events.clear();
        // setTranslator binds the custom adapter to the PendingAd that holds the served Core ad,
        // so showAd shows that ad.
        adapter.setTranslator(low);
        adapter.showAd(null, new AdapterAdInteractionListener() {
            public void onAdOpened() { events.add("opened"); }
            public void onAdClicked() { events.add("clicked"); }
            public void onAdRewarded() { events.add("rewarded"); }
            public void onAdClosed() { events.add("closed"); }
            public void onAdShowFailed(int code, String message) { events.add("show failed " + code); }
        });
        // Idling the main looper runs anything showAd posted there before the events are read.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("opened", "clicked", "rewarded", "closed"), events);

        // LevelPlay's winner is the mediation: its ad takes the Core ad's price and the bridge is done.
        CoreAd levelPlayAd = new CoreAd();
        // The LevelPlay-side ad starts at price 0, so the check below proves that the Core ad's
        // 2.0 was copied in.
        levelPlayAd.setCostPerMille(0);
        // The winner names the network of the mediation's own custom instance; applyCoreAd returns
        // the Core ad, gives levelPlayAd its 2.0 price, and removes lp-inter from adapterMap.
        assertSame(core, AdapterUtils.applyCoreAd(levelPlayAd, request, new LevelPlayAdInfo("lp-inter", "CAS.AI", "1.5", 0.0015)));
        assertEquals(2.0, levelPlayAd.getCostPerMille(), 0.0);
        assertNull(AdapterUtils.adapterMap.get("lp-inter"));
    }

    @Test
    public void destroysAnUnservedCoreAdWhenAnotherNetworkWins() {
        // The kit is constructed but not kept, just as in the first test.
        new AdapterTestKit();
        ScreenAdContent request = new ScreenAdContent(5, "t");
        IronSourceBridge bridge = register(request);
        CoreAd core = new CoreAd();
        // No PendingAd is queued in this test before the Core ad arrives, so nothing takes it.
        bridge.onBackfillLoaded(request, core);

        CoreAd levelPlayAd = new CoreAd();
        // Another network wins at 3.0 with revenue 0.003, and the LevelPlay ad ends at 3.0,
        // compared with a tolerance of 1e-9. The unserved Core ad must then be destroyed.
        AdapterUtils.applyCoreAd(levelPlayAd, request, new LevelPlayAdInfo("lp-inter", "ironSource", "3.0", 0.003));
        assertEquals(3.0, levelPlayAd.getCostPerMille(), 1e-9);
        assertTrue(core.destroyed);
    }
}
