/*
 * End-to-end tests of the ad formats against a local BundleHost. Before each test, start() points
 * the bundle URL property at a fresh host, clears the on-disk bundle cache, initializes the SDK
 * and builds a focused Activity. Each test then drives a banner, interstitial, rewarded ad or bid.
 * It waits with until(), which runs the main looper and its clock, for the ad callbacks recorded
 * in events and for event names in the host's log uploads. RenderingWebView makes every page
 * handed to a WebView finish loading, and tap() produces the touch-then-navigation sequence that a
 * real click makes.
 */
package com.solrivia.mobile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.solrivia.host.BundleHost
import com.solrivia.mobile.ads.AdSize
import com.solrivia.mobile.ads.AdWebView
import com.solrivia.mobile.ads.SolriviaJsInterface
import com.solrivia.mobile.ads.scene.BidExtClickBrowser
import com.solrivia.mobile.bannerads.BannerLoadResult
import com.solrivia.mobile.bannerads.BannerLoadSuccess
import com.solrivia.mobile.bannerads.BannerView
import com.solrivia.mobile.interstitialads.InterstitialAd
import com.solrivia.mobile.interstitialads.InterstitialAdActivity
import com.solrivia.mobile.interstitialads.InterstitialAdBase
import com.solrivia.mobile.interstitialads.InterstitialLoadFailure
import com.solrivia.mobile.interstitialads.InterstitialLoadResult
import com.solrivia.mobile.interstitialads.InterstitialLoadSuccess
import com.solrivia.mobile.js.JSBundleSource
import com.solrivia.mobile.rewardedads.RewardedAd
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SolriviaAdsTest.RenderingWebView::class])
class SolriviaAdsTest {
    private lateinit var host: BundleHost
    private lateinit var activity: Activity
    /**
     * Callback names in the order they fire. Several tests compare the whole list, so each
     * callback a test sets adds exactly one entry.
     */
    private val events = mutableListOf<String>()

    @Before
    fun start() {
        // Port 0 lets the host pick any free port; url() then gives the address that the SDK reads
        // from the system property set next.
        host = BundleHost.start(0)
        System.setProperty("solrivia.bundleUrl", host.url())
        // Together with the cache deletion below, this makes each test fetch its bundle from its
        // own host instead of reusing state from an earlier test.
        JSBundleSource.resetForTests()
        val app = RuntimeEnvironment.getApplication()
        app.cacheDir.resolve("solrivia").deleteRecursively()
        val init = answer<InitResult> { SolriviaMobile.initialize(app, InitParams("app-key-1"), it) }
        assertEquals(InitResult.Success, init)
        // windowFocusChanged(true) gives the Activity window focus, as a screen the user is
        // looking at would have.
        activity = Robolectric.buildActivity(Activity::class.java).setup().windowFocusChanged(true).get()
    }

    @After
    fun stop() {
        // The SDK is shut down before the host closes, and the property is cleared so no later
        // test reaches the closed host.
        SolriviaMobile.onDestroy()
        host.close()
        System.clearProperty("solrivia.bundleUrl")
    }

    @Test
    fun bannerLoadsShowsItsSceneAndReportsDisplayClickAndClose() {
        val banner = BannerView(activity)
        activity.setContentView(banner)
        banner.onDisplayed = { events += "displayed" }
        banner.onClicked = { events += "clicked" }
        banner.onClosed = { events += "closed" }

        // answer() blocks until load() calls back. With size 320x50 and placement "home", the
        // served page contains "Solrivia banner 320x50 home", as checked below.
        val result = answer<BannerLoadResult> { banner.load(AdSize.BANNER_320x50, LoadParams(placementName = "home"), it) }

        assertTrue(result.toString(), result is BannerLoadSuccess && result.responseData.requestId != null)
        until { events.contains("displayed") }
        val webView = webViewIn(banner)
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("Solrivia banner 320x50 home"))
        // tap() returns the link it followed; the click must open that exact URL as the next
        // started Activity.
        val clickUrl = tap(webView)
        until { events.contains("clicked") }
        assertEquals(clickUrl, shadowOf(activity).nextStartedActivity.data.toString())
        (shadowOf(webView).getJavascriptInterface("solriviaBridge") as SolriviaJsInterface).close()
        // The close goes through the bridge object, as the creative's script would call it. The
        // banner then reports closed and removes its scene, which leaves it with no children.
        until { events.contains("closed") }
        assertEquals(listOf("displayed", "clicked", "closed"), events)
        assertEquals(0, banner.childCount)
    }

    @Test
    fun creativeNavigatingWithoutATapIsBlocked() {
        val banner = BannerView(activity)
        activity.setContentView(banner)
        banner.onLoaded = { events += "loaded" }
        banner.onClicked = { events += "clicked" }
        banner.load(AdSize.BANNER_320x50, LoadParams()) {}
        until { events.contains("loaded") }
        val webView = webViewIn(banner)

        // This navigation has no preceding touch, unlike tap(). It must be blocked: nothing is
        // started, no click is reported, and only a navigation-blocked event naming the host is
        // logged.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://tracker.example/redirect")
        shadowOf(Looper.getMainLooper()).idle()
        // The ad's events are uploaded when it is destroyed, so the logged block only appears
        // after this call.
        banner.destroy()

        until { uploaded("ad-navigation-blocked", "override host=tracker.example") }
        assertEquals(listOf("loaded"), events)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun bannerLoadedAgainDestroysTheSceneItReplaces() {
        val banner = BannerView(activity)
        activity.setContentView(banner)
        banner.onLoaded = { events += "loaded" }
        banner.load(AdSize.BANNER_320x50, LoadParams()) {}
        // Waiting for the first "loaded" ensures the first scene exists before the second load
        // replaces it.
        until { events.size == 1 }
        val first = webViewIn(banner)
        banner.load(AdSize.BANNER_320x50, LoadParams()) {}
        until { events.size == 2 }
        assertTrue(shadowOf(first).wasDestroyCalled())
        assertTrue(webViewIn(banner) !== first)
    }

    @Test
    fun clickOnAPlainHttpLinkOpensIt() {
        // The link uses plain http rather than https and is still opened; processClick returns
        // true.
        assertTrue(AndroidClickManager(activity).processClick("http://ads.example/click", BidExtClickBrowser.NATIVE, null, null))
        assertEquals("http://ads.example/click", shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    fun interstitialShowsItsSceneInItsActivityAndReportsDisplayClickAndClose() {
        val ad = InterstitialAd(activity)

        val html = showClickAndClose(ad)

        assertTrue(html, html.contains("Solrivia fullscreen"))
        assertEquals(listOf("displayed", "clicked", "closed"), events)
        // Once destroyed, the ad's session uploads the events it logged.
        ad.destroy()
        // Both the impression and the close must appear among the uploads, each as its own
        // event_name.
        until { listOf("impression", "close").all { name -> host.logUploads().any { it.contains("\"event_name\":\"$name\"") } } }
    }

    @Test
    fun rewardedAdGrantsTheRewardWhenClosed() {
        val ad = RewardedAd(activity)
        ad.onRewarded = { events += "rewarded" }

        val html = showClickAndClose(ad)

        assertTrue(html, html.contains("Solrivia rewarded"))
        // The reward is reported before closed, so onRewarded runs first in the close sequence.
        assertEquals(listOf("displayed", "clicked", "rewarded", "closed"), events)
    }

    @Test
    fun adWithNoFillFailsToLoadAndHasNothingToShow() {
        val ad = InterstitialAd(activity)
        ad.onFailed = { events += it }

        // With a floor of 50, the host has no bid above it, so load() answers with a failure that
        // names the floor.
        val loaded = answer<InterstitialLoadResult> { ad.load(LoadParams(bidFloor = 50.0), it) }

        assertEquals(InterstitialLoadFailure("no fill above the floor 50"), loaded)
        // show() with nothing loaded reports "not loaded" through onFailed and starts no Activity.
        ad.show()
        until { events.isNotEmpty() }
        assertEquals(listOf("not loaded"), events)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun bidWonThenLoadedRendersTheBid() {
        val banner = BannerView(activity)
        activity.setContentView(banner)
        banner.onDisplayed = { events += "displayed" }

        // With a floor of 2.5, the winning bid comes back priced at exactly 2.5 and carries a
        // requestId that the later events use.
        val bid = answer<BidResult> { banner.bid(AdSize.BANNER_320x50, LoadParams(bidFloor = 2.5), it) }

        assertTrue(bid.toString(), bid is BidResult.Success && bid.responseData.price == 2.5)
        val requestId = (bid as BidResult.Success).responseData.requestId!!
        // notifyWin logs a bid-win event whose message is the requestId alone.
        bid.notifyWin()
        until { uploaded("bid-win", requestId) }
        // Loading the won bid renders it: the page contains the requestId, and a bid-display event
        // is logged under it.
        banner.load(bid)
        until { events.contains("displayed") && uploaded("bid-display", requestId) }
        assertTrue(shadowOf(webViewIn(banner)).lastLoadDataWithBaseURL.data.contains(requestId))
    }

    @Test
    fun bidLostSendsItsLoss() {
        val ad = InterstitialAd(activity)

        val bid = answer<BidResult> { ad.bid(LoadParams(), it) } as BidResult.Success
        // The loss message is formatted as requestId, a space, then the winner's name and price,
        // for example "<id> other-network:3.5".
        bid.notifyLoss("other-network", 3.5)

        until { uploaded("bid-loss", "${bid.responseData.requestId} other-network:3.5") }
    }

    @Test
    fun wonBidHoldsItsSlotUntilLoadedThenShows() {
        val ad = InterstitialAd(activity)
        val bid = answer<BidResult> { ad.bid(LoadParams(), it) } as BidResult.Success
        val requestId = bid.responseData.requestId!!
        bid.notifyWin()

        // A loss reported after a win is not uploaded, as the absence of bid-loss below shows. A
        // new bid on the same ad fails while the won bid is still unloaded.
        bid.notifyLoss("other-network", 3.5)
        val next = answer<BidResult> { ad.bid(LoadParams(), it) }

        assertEquals(BidResult.Failure(SplitBidFlow.WON_BID_PENDING_ERROR), next)
        until { uploaded("bid-win", requestId) }
        assertTrue(host.logUploads().none { it.contains("\"event_name\":\"bid-loss\"") })
        ad.load(bid)
        ad.show()
        var started: Intent? = null
        // nextStartedActivity is consumed when read, so also{} keeps the first non-null Intent
        // rather than reading it twice.
        until { uploaded("bid-display", requestId) && shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(InterstitialAdActivity::class.java.name, started!!.component!!.className)
    }

    @Test
    fun bidLeftUnusedExpiresAsALoss() {
        val banner = BannerView(activity)
        val bid = answer<BidResult> { banner.bid(AdSize.BANNER_320x50, LoadParams(), it) } as BidResult.Success
        bid.onExpired = { events += "expired" }
        banner.onFailed = { events += "failed" }

        // Advances the looper clock one second past the bid's expSec, so the expiry fires and is
        // logged as a loss with "expired:0".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(bid.responseData.expSec!! + 1L))

        until { uploaded("bid-loss", "${bid.responseData.requestId} expired:0") }
        // Loading an expired bid fails, so onFailed follows onExpired in events.
        banner.load(bid)
        until { events.contains("failed") }
        assertEquals(listOf("expired", "failed"), events)
    }

    @Test
    fun sdkAndBundleEventsAreUploadedToTheLogEndpoint() {
        val banner = BannerView(activity)
        activity.setContentView(banner)
        banner.onLoaded = { events += "loaded" }
        banner.load(AdSize.BANNER_320x50, LoadParams()) {}
        until { events.contains("loaded") }

        // "solriviaBridge" is the name under which the SDK exposes SolriviaJsInterface to the
        // page.
        val bridge = shadowOf(webViewIn(banner)).getJavascriptInterface("solriviaBridge") as SolriviaJsInterface

        // A command the creative sends reaches the bundle, whose events go up when the ad is destroyed;
        // a command without an action is rejected by the SDK, which reports it itself.
        bridge.sendCommand("video-progress", "50")
        // A command with a null action is rejected by the SDK. The SDK's own log uses the keys
        // eventName and ak, while the bundle's uploads below use event_name and app_key.
        bridge.sendCommand(null, "{}")
        until { host.logUploads().any { it.contains("\"eventName\":\"bridge-reject\"") && it.contains("\"ak\":\"app-key-1\"") } }
        banner.destroy()
        until { uploaded("webview-command", "video-progress 50") && host.logUploads().any { it.contains("\"event_name\":\"render-success\"") && it.contains("\"app_key\":\"app-key-1\"") } }
    }

    /**
     * Both the event name and the message must match within the same upload entry, in compact JSON
     * with no spaces after the colons.
     */
    private fun uploaded(event: String, detail: String) = host.logUploads().any {
        it.contains("\"event_name\":\"$event\"") && it.contains("\"message\":\"$detail\"")
    }

    /** Loads and shows [ad], then clicks and closes it as a person would; returns the scene's page. */
    private fun showClickAndClose(ad: InterstitialAdBase): String {
        ad.onDisplayed = { events += "displayed" }
        ad.onClicked = { events += "clicked" }
        ad.onClosed = { events += "closed" }
        val loaded = answer<InterstitialLoadResult> { ad.load(LoadParams(placementName = "level-end"), it) }
        assertTrue(loaded.toString(), loaded is InterstitialLoadSuccess)
        ad.show()
        var started: Intent? = null
        // show() only starts an Intent; Robolectric does not launch it, so the test builds
        // InterstitialAdActivity from that Intent itself.
        until { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        val screen = Robolectric.buildActivity(InterstitialAdActivity::class.java, started).setup()
        until { events.contains("displayed") }
        val webView = webViewIn(screen.get().window.decorView)
        val clickUrl = tap(webView)
        until { events.contains("clicked") }
        assertEquals(clickUrl, shadowOf(screen.get()).nextStartedActivity.data.toString())
        // Back must not finish the screen; only the close button ends the ad.
        screen.get().onBackPressed()
        assertTrue("back closes no ad", !screen.get().isFinishing)
        screen.get().findViewById<View>(R.id.button_close)!!.performClick()
        until { screen.get().isFinishing }
        // The screen is torn down through pause, stop and destroy before the wait for "closed".
        screen.pause().stop().destroy()
        until { events.contains("closed") }
        return shadowOf(webView).lastLoadDataWithBaseURL.data
    }

    /**
     * Searches depth first. A leaf that is not a ViewGroup throws on the cast, and a group with no
     * match throws from firstNotNullOf; runCatching turns both into null for the parent. At the
     * top level, a miss throws.
     */
    private fun webViewIn(view: View): AdWebView =
        if (view is AdWebView) view else (0 until (view as ViewGroup).childCount).firstNotNullOf {
            runCatching { webViewIn(view.getChildAt(it)) }.getOrNull()
        }

    /** Runs the main looper (its clock too) until [done]. */
    private fun until(done: () -> Boolean) {
        // The deadline is 20 seconds of wall-clock time; on timeout, the message lists the events
        // and uploads so far.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out; events so far: $events; uploads: ${host.logUploads()}" }
            // idleFor also advances the looper clock by 20 ms, so delayed tasks run. The sleep
            // gives background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    private fun <T> answer(call: ((T) -> Unit) -> Unit): T {
        // The NONE sentinel tells "no answer yet" apart from a null answer.
        val box = AtomicReference<Any?>(NONE)
        call { box.set(it) }
        until { box.get() !== NONE }
        @Suppress("UNCHECKED_CAST")
        return box.get() as T
    }

    /** The device's WebView as far as these tests need it: a page handed to the view finishes loading. */
    @Implements(WebView::class)
    class RenderingWebView : ShadowWebView() {
        @Implementation
        override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
            // Fires the WebViewClient's successful-load callbacks for every page, so the SDK sees
            // each scene finish loading.
            performSuccessfulPageLoadClientCallbacks()
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        }
    }

    companion object {
        private val NONE = Any()

        /** Taps the creative's link as a person would: a touch, then the navigation the link starts; returns the link. */
        @JvmStatic
        fun tap(webView: WebView): String {
            val html = shadowOf(webView).lastLoadDataWithBaseURL.data
            // Takes the first http or https href in the page; !! fails the test if the page has
            // none.
            val url = Regex("href=\"(https?://[^\"]+)\"").find(html)!!.groupValues[1]
            val now = SystemClock.uptimeMillis()
            // An ACTION_DOWN at (1, 1) gives the view a touch first, so the navigation that
            // follows counts as tapped.
            webView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
                override fun getUrl() = Uri.parse(url)
                override fun isForMainFrame() = true
                override fun isRedirect() = false
                override fun hasGesture() = true
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            })
            return url
        }
    }
}
