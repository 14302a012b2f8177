/*
 * Runs the Solrivia adapter against a local BundleHost whose URL reaches the SDK through the
 * solrivia.bundleUrl system property. The test acts as the mediation through two callback objects
 * that append short labels to one events list. start and stop reset the SDK, the bundle cache and
 * Logger2's shared state around each test. load initializes the adapter on first use, points a
 * loader at setSourceId(27) and unit level-end, and pumps the main looper until the first event
 * arrives. until is the only wait, so each asynchronous step goes through it. The tests cover the
 * child-directed init check, banner, interstitial and rewarded shows, and a client bid's win and
 * loss.
 */
package com.velvovik.adapters

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.solrivia.host.BundleHost
import com.solrivia.mobile.R
import com.solrivia.mobile.SolriviaAdsTest
import com.solrivia.mobile.SolriviaMobile
import com.solrivia.mobile.interstitialads.InterstitialAdActivity
import com.solrivia.mobile.js.JSBundleSource
import com.velvovik.adapters.solrivia.SolriViaBid
import com.velvovik.internal.bidding.BiddingBannerAd
import com.velvovik.internal.content.banner.BannerAdSettings
import com.velvovik.internal.content.nativead.BaseAdLoader
import com.velvovik.internal.content.screen.ScreenAdContent
import com.velvovik.internal.mediation.MediationNetwork
import com.velvovik.internal.services.Logger2
import com.velvovik.mediation.ContextService
import com.velvovik.mediation.api.AdCallback
import com.velvovik.mediation.api.LoaderCallback
import com.velvovik.mediation.core.AdLoadListener2
import com.velvovik.mediation.core.AdRequestSource
import com.velvovik.mediation.core.AdRevenueTarget
import com.velvovik.mediation.core.AdShowListener2
import com.velvovik.mediation.core.NativeAdView2
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AdError2

/** The Solrivia network as the mediation drives it: its adapter from the registry, the SDK, the bundle's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SolriviaAdsTest.RenderingWebView::class])
class SolriviaAdapterTest {
    /**
     * Serves the bundle and records uploaded logs for uploaded; it is created in start and closed
     * in stop.
     */
    private lateinit var host: BundleHost
    private lateinit var activity: Activity
    private lateinit var adapter: SolriviaAdapter
    /**
     * Ordered labels from both callbacks; load returns as soon as this list is non-empty, so it
     * must be empty whenever load is called.
     */
    private val events = mutableListOf<String>()
    /**
     * Each ad the loader hands back, in arrival order; tests read the first or the last.
     */
    private val loaded = mutableListOf<AdRevenueTarget>()

    /** The mediation's side of a load: what the waterfall hears from the loader. */
    private val loads = object : LoaderCallback {
        override fun setCurrentAdapter(loader: BaseAdLoader, work: AdLoadListener2?) {}
        override fun onBackfillLoaded(loader: AdRequestSource, ad: AdRevenueTarget) {
            // The ad is stored before its label is added, so once load's wait sees the event,
            // loaded already holds the ad.
            loaded += ad
            events += "loaded"
        }
        override fun handleLoadError(loader: AdRequestSource, error: AdError2) {
            // A failure appears only as a label, so a failed load still ends load's wait and the
            // test's list assertion then fails.
            events += "load error ${error.code}"
        }
        override fun getLogTag() = "test"
    }

    /** The mediation's side of a shown ad. */
    private val shows = object : AdCallback {
        override fun onAdEvent(ad: AdRevenueTarget) { events += "impression" }
        override fun onAdClick(ad: AdRevenueTarget) { events += "clicked" }
        override fun onAdShown(ad: AdRevenueTarget) { events += "shown" }
        override fun notifyAdShown(ad: AdRevenueTarget) {}
        // onAdClosed is recorded as reward, which the rewarded case expects between impression and
        // closed.
        override fun onAdClosed(ad: AdRevenueTarget) { events += "reward" }
        override fun onAdDismissed(ad: AdRevenueTarget) { events += "closed" }
        override fun onAdShowError(error: AdError2, ad: AdRevenueTarget) { events += "show error ${error.code}" }
        override fun onAdExpired(ad: AdRevenueTarget) {}
        // Full-screen shows start their screen from this activity, which showAndClose then
        // inspects for the started intent.
        override fun getActivity(ad: AdRevenueTarget): Activity = activity
        override fun getContextService(): ContextService = Logger2.contextService
        override fun getFormat() = 0
        override fun getPlacement(): String? = null
        override fun getAdUnitId(): String? = null
        override fun getLogTag() = "test"
    }

    @Before
    fun start() {
        // a fresh app: no SDK left running by an earlier test's mediation
        SolriviaMobile.onDestroy()
        host = BundleHost.start(0)
        // The host's URL reaches the SDK only through this property, and stop clears it again.
        System.setProperty("solrivia.bundleUrl", host.url())
        // Clears the in-memory bundle source and the solrivia folder in the app cache, so each
        // test fetches from its own host.
        JSBundleSource.resetForTests()
        val app = RuntimeEnvironment.getApplication()
        app.cacheDir.resolve("solrivia").deleteRecursively()
        // windowFocusChanged(true) gives the activity window focus, as a running app's foreground
        // activity would have.
        activity = Robolectric.buildActivity(Activity::class.java).setup().windowFocusChanged(true).get()
        // the app starts the mediation's services
        Logger2.appContext = null
        Logger2.contextService.application = null
        Logger2.instance.initialize(activity)
        // Resolves the adapter the way the mediation does, through MediationNetwork.find(27); the
        // cast fails at once if that entry yields another adapter.
        adapter = MediationNetwork.find(27).resolveAdapter(true) as SolriviaAdapter
    }

    @After
    fun stop() {
        // Undoes start in full and also resets coppa, which only the child-directed test changes.
        SolriviaMobile.onDestroy()
        host.close()
        System.clearProperty("solrivia.bundleUrl")
        Logger2.appContext = null
        Logger2.contextService.application = null
        Logger2.consentInfo.coppa = 0
    }

    private fun init() {
        val config = adapter.`getConfig$com_velvovik_sdk_android_release`()
        config.appId = "app-key-1"
        config.startAdapterInit()
        // Waits out initState 10 only; any other state, success or failure, ends the wait, so
        // callers check initError or isInitialized themselves.
        until { config.initState != 10 }
    }

    private fun <T : BaseAdLoader> load(loader: T): T {
        // Runs init only while the adapter is uninitialized; a refused init would leave this false
        // and so rerun init on each load.
        if (!adapter.isInitialized()) init()
        loader.setSourceId(27)
        loader.unitId = "level-end"
        loader.setCallback(loads)
        loader.loadAd()
        // Returns on the first label, whether loaded or load error.
        until { events.isNotEmpty() }
        return loader
    }

    @Test
    fun initializesTheSdkButNotForChildDirectedApps() {
        val config = adapter.`getConfig$com_velvovik_sdk_android_release`()
        // With coppa 1, init must end with initError code 2 and the adapter still uninitialized.
        Logger2.consentInfo.coppa = 1
        init()
        assertEquals(2, config.initError.code)
        assertFalse(adapter.isInitialized())

        // The same config is initialized again after the refusal, which shows a refused init does
        // not block a later one.
        Logger2.consentInfo.coppa = 2
        init()
        assertEquals(2, config.initState)
        assertTrue(adapter.isInitialized())
    }

    @Test
    fun bannerLoadsFromTheBundleAndShows() {
        val loader = load(BannerAdSettings(2, "cas-id"))
        assertEquals(listOf("loaded"), events)
        // The listener is set on the ad as well as passed to createView.
        loaded[0].listener = shows
        activity.setContentView((loaded[0] as NativeAdView2).createView(loader, shows))
        // The impression arrives asynchronously after the view is attached, hence the wait for a
        // second event.
        until { events.size > 1 }
        assertEquals(listOf("loaded", "impression"), events)
    }

    /** Shows the loaded full-screen ad and closes it as a person would. */
    private fun showAndClose() {
        val ad = loaded.last()
        ad.listener = shows
        (ad as AdShowListener2).showScreen(shows)
        // nextStartedActivity removes the intent it returns, so the also block keeps it in started
        // the moment it appears.
        var started: Intent? = null
        until { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        // Robolectric does not launch a started activity by itself, so the test builds
        // InterstitialAdActivity from the captured intent.
        val screen = Robolectric.buildActivity(InterstitialAdActivity::class.java, started).setup()
        until { events.contains("impression") }
        screen.get().findViewById<View>(R.id.button_close)!!.performClick()
        // The close button only makes the screen finish; pause, stop and destroy then drive its
        // lifecycle to the end before closed is awaited.
        until { screen.get().isFinishing }
        screen.pause().stop().destroy()
        until { events.contains("closed") }
    }

    @Test
    fun interstitialAndRewardedAdLoadAndShow() {
        load(ScreenAdContent(5, "cas-id"))
        showAndClose()
        assertEquals(listOf("loaded", "impression", "closed"), events)

        events.clear()
        load(ScreenAdContent(6, "cas-id"))
        showAndClose()
        // The rewarded show adds reward between impression and closed, where the interstitial
        // above had none.
        assertEquals(listOf("loaded", "impression", "reward", "closed"), events)
    }

    @Test
    fun clientSideBidWinsAndLoadsItsAd() {
        // the bidding unit's loader fetches the bid, as it does for a network that bids on the client
        val loader = load(BiddingBannerAd(2, "cas-id"))
        val bid = loaded[0] as SolriViaBid
        assertTrue(bid.costPerMille > 0)
        // The request id is checked twice below, as the won ad's creativeId prefix and as the
        // message of the uploaded bid-win log; the double bang fails the test if it is null.
        val requestId = bid.bidSuccess.responseData.requestId!!
        // the auction's winner loads its content through the unit's loader
        loader.setCallback(loads)
        // notifyWin loads through this same loader, so the won content arrives in loaded as the
        // second entry.
        bid.notifyWin(loader, bid.costPerMille, 33)
        until { loaded.size > 1 }
        // The creativeId doubles as the failure message; for a request id r1, the creativeId must
        // start with r1|.
        assertTrue(loaded[1].creativeId, loaded[1].creativeId.startsWith("$requestId|"))
        // After the win, the bid itself reports expired.
        assertTrue(bid.isExpired)
        // The win notice is confirmed through the host's log uploads, by a bid-win event whose
        // message is the request id.
        until { uploaded("bid-win", requestId) }
    }

    @Test
    fun clientSideBidLosesToAnotherNetwork() {
        load(BiddingBannerAd(5, "cas-id"))
        val lost = loaded.last() as SolriViaBid
        // The SDK sends its loss notice on the ad's own scope, which the destroy that follows the
        // loss cancels; what the adapter hands the SDK is watched here instead of the upload.
        val success = lost.bidSuccess
        val sdkLoss = success.notifyLossAction!!
        // The wrapper records the network and price, then calls the SDK's own action so the loss
        // still goes on as before.
        success.notifyLossAction = { network, price ->
            events += "loss $network:$price"
            sdkLoss(network, price)
        }
        lost.notifyLoss(3.5, 102, 5)
        // The label shows the price passed through unchanged as 3.5, while the network reaches the
        // SDK as a name, not as the number 102 passed in.
        assertEquals(listOf("loaded", "loss AppLovin:3.5"), events)
        assertTrue(lost.isExpired)
    }

    /**
     * Scans every upload the host received for JSON text holding both the event name and the
     * message; it is polled through until.
     */
    private fun uploaded(event: String, detail: String) = host.logUploads().any {
        it.contains("\"event_name\":\"$event\"") && it.contains("\"message\":\"$detail\"")
    }

    /** Runs the main looper (its clock too) until [done]. */
    private fun until(done: () -> Boolean) {
        // A 20-second wall-clock limit; on timeout the failure message lists the events and
        // uploads so far.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out; events so far: $events; uploads: ${host.logUploads()}" }
            // Each pass advances the looper's clock by 20 ms and runs what is due, then sleeps 5
            // ms so work on other threads can post its results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }
}
