/*
 * Drives the AppLovin MAX adapter through MediationServiceImpl under Robolectric, against a local
 * BundleHost whose URL goes to the SDK through a system property. Setup clears the bundle source
 * and its cache folder and builds a focused activity; teardown destroys the SDK, closes the host
 * and clears the static init params. initialized sets InitParams before it creates and initializes
 * an adapter, and the failure test shows init fails without them. MAX's callbacks land as strings
 * in max.events; events picks one format's event names, and until advances the main looper until a
 * condition holds.
 */
package com.solrivia.ads.adapter.applovin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.applovin.impl.mediation.MaxAdapterParametersImpl
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.sdk.AppLovinSdk
import com.solrivia.host.BundleHost
import com.solrivia.mobile.InitParams
import com.solrivia.mobile.R
import com.solrivia.mobile.SolriviaAdsTest
import com.solrivia.mobile.SolriviaMobile
import com.solrivia.mobile.interstitialads.InterstitialAdActivity
import com.solrivia.mobile.js.JSBundleSource
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Solrivia adapter run by the MAX stand-in as MAX runs a custom network adapter. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SolriviaAdsTest.RenderingWebView::class])
class SolriviaMediationAdapterTest {
    private lateinit var host: BundleHost
    private lateinit var activity: Activity
    private lateinit var max: MediationServiceImpl
    private val params = MaxAdapterParametersImpl()

    @Before
    fun start() {
        // Port 0 lets the host take a free port, which host.url then reports.
        host = BundleHost.start(0)
        System.setProperty("solrivia.bundleUrl", host.url())
        // Resetting the bundle source and deleting the cache folder keeps a bundle from an earlier
        // test from being reused.
        JSBundleSource.resetForTests()
        val app = RuntimeEnvironment.getApplication()
        app.cacheDir.resolve("solrivia").deleteRecursively()
        // windowFocusChanged(true) gives the activity's window focus, as a foreground app would
        // have.
        activity = Robolectric.buildActivity(Activity::class.java).setup().windowFocusChanged(true).get()
        max = MediationServiceImpl(AppLovinSdk.getInstance(app))
    }

    @After
    fun stop() {
        // The SDK is destroyed before its bundle host closes, and clearing the static initParams
        // keeps the missing-params test from seeing an earlier test's setInitParams.
        SolriviaMobile.onDestroy()
        host.close()
        System.clearProperty("solrivia.bundleUrl")
        SolriviaMediationAdapter.initParams = null
    }

    @Test
    fun interstitialLoadsAndShowsThroughMax() {
        val adapter = initialized()

        // The load and show lambdas let one helper serve both interstitial and rewarded formats.
        showAndClose(adapter, "interstitial", { max.loadInterstitial(adapter, it, activity) }) { max.showInterstitial(adapter, it, activity) }

        assertEquals(listOf("loaded", "displayed", "hidden"), events("interstitial"))
    }

    @Test
    fun rewardedAdLoadsShowsAndRewardsThroughMax() {
        val adapter = initialized()

        showAndClose(adapter, "rewarded", { max.loadRewarded(adapter, it, activity) }) { max.showRewarded(adapter, it, activity) }

        // A rewarded ad adds "reward" between displayed and hidden.
        assertEquals(listOf("loaded", "displayed", "reward", "hidden"), events("rewarded"))
    }

    @Test
    fun bannerLoadsAndIsDisplayedThroughMax() {
        val adapter = initialized()

        // A banner has no show call; loading the ad view alone must lead to displayed.
        max.loadAdView(adapter, params.forPlacement("home"), MaxAdFormat.BANNER, activity)

        until { events("adview").contains("displayed") }
        assertEquals(listOf("loaded", "displayed"), events("adview"))
    }

    @Test
    fun initializeWithoutInitParamsFails() {
        // No setInitParams runs here, so init must report INITIALIZED_FAILURE with this message
        // and leave the SDK uninitialized.
        max.initialize(max.createAdapter(SolriviaMediationAdapter::class.java.name), params, activity)

        assertEquals("init INITIALIZED_FAILURE InitParams are missing. Set them via SolriviaMediationAdapter.setInitParams(InitParams(...)) before AppLovin mediation setup.", max.events.last())
        assertEquals(false, SolriviaMobile.isInitialized)
    }

    @Test
    fun loadAfterDestroyIsRejected() {
        val adapter = initialized()
        // Destroying before loading makes the load fail with MAX error -4 and adapter code 99005.
        adapter.onDestroy()

        max.loadInterstitial(adapter, params.forPlacement("level-end"), activity)

        until { events("interstitial").isNotEmpty() }
        assertEquals("interstitial load failed MaxAdapterError(-4 Invalid load state, 99005 adapter destroyed before load)", max.events.last())
    }

    private fun initialized(): MaxAdapter {
        // The app key has spaces around it, yet init still reports success with an empty message.
        SolriviaMediationAdapter.setInitParams(InitParams(" app-key-1 "))
        val adapter = max.createAdapter(SolriviaMediationAdapter::class.java.name)
        max.initialize(adapter, params, activity)
        until { max.events.any { it.startsWith("init ") } }
        assertEquals("init INITIALIZED_SUCCESS ", max.events.last())
        return adapter
    }

    /** Loads and shows a full-screen ad through MAX, then closes it as a person would. */
    private fun showAndClose(adapter: MaxAdapter, format: String, load: (MaxAdapterParametersImpl) -> Unit, show: (MaxAdapterParametersImpl) -> Unit) {
        val ad = params.forPlacement("level-end")
        load(ad)
        until { events(format).contains("loaded") }
        show(ad)
        var started: Intent? = null
        // Robolectric only records started activities; nextStartedActivity also removes the
        // intent, so also keeps the one it returned.
        until { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        val screen = Robolectric.buildActivity(InterstitialAdActivity::class.java, started).setup()
        until { events(format).contains("displayed") }
        screen.get().findViewById<View>(R.id.button_close)!!.performClick()
        until { screen.get().isFinishing }
        // Driving the lifecycle through pause, stop and destroy must lead the adapter to report
        // hidden.
        screen.pause().stop().destroy()
        until { events(format).contains("hidden") }
    }

    /** What the adapter's listeners reported for [format], without the details. */
    private fun events(format: String) =
        max.events.filter { it.startsWith("$format ") }.map { it.removePrefix("$format ").substringBefore(" ") }

    /** Runs the main looper (its clock too) until [done]. */
    private fun until(done: () -> Boolean) {
        // Gives up after 20 seconds of wall time; each round moves the looper clock 20 ms and
        // sleeps 5 ms, and the failure message lists everything MAX heard.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out; MAX heard: ${max.events}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }
}
