/*
 * Tests SDK initialization and JSBundleSource updates against a local BundleHost. Before each
 * test, a fresh host is started, the bundle URL property points at it, and the bundle cache is
 * cleared; after each, the SDK is shut down and the host closed. The tests cover a successful init
 * with its bid token and flag, failure when no bundle is reachable, init from the cached bundle
 * once the host is gone, and fetching a bundle only when the host's version is newer.
 */
package com.solrivia.mobile

import com.solrivia.host.BundleHost
import com.solrivia.mobile.js.AndroidAppDataService
import com.solrivia.mobile.js.JSBundleSource
import com.solrivia.mobile.logger.FetchLogService
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SolriviaMobileTest {
    private lateinit var host: BundleHost

    @Before
    fun startHost() {
        // Port 0 lets the host choose a free port.
        host = BundleHost.start(0)
        System.setProperty("solrivia.bundleUrl", host.url())
        JSBundleSource.resetForTests()
        // Deleting the cache makes initialize fetch from the host; a leftover bundle from another
        // test could otherwise serve.
        RuntimeEnvironment.getApplication().cacheDir.resolve("solrivia").deleteRecursively()
    }

    @After
    fun stop() {
        SolriviaMobile.onDestroy()
        host.close()
        System.clearProperty("solrivia.bundleUrl")
    }

    @Test
    fun initializesWithTheBundleFromTheHostAndAnswersTokenAndFlag() {
        val context = RuntimeEnvironment.getApplication()

        val result = answer<InitResult> { SolriviaMobile.initialize(context, InitParams("app-key-1"), it) }

        assertEquals(InitResult.Success, result)
        assertTrue(SolriviaMobile.isInitialized)
        val token = answer<String> { SolriviaMobile.getBidToken(BidTokenParams("banner", 320, 50, "home"), it) }
        // The token starts with "sv1." and carries the app key and the "home" placement passed in.
        assertTrue(token, token.startsWith("sv1.") && token.contains("app-key-1") && token.contains("home"))
        // The flag's value comes from the loaded bundle.
        assertEquals("true", answer<String?> { SolriviaMobile.getFlag("alcs_log_enabled", it) })
    }

    @Test
    fun initializationFailsWithNoBundleReachable() {
        // Closing the host with the cache already deleted leaves initialize no bundle to load.
        host.close()

        val result = answer<InitResult> {
            SolriviaMobile.initialize(RuntimeEnvironment.getApplication(), InitParams("app-key-1"), it)
        }

        assertEquals(InitFailure("unable to load js bundle"), result)
        // After a failed init, getBidToken still answers, with an empty string.
        assertEquals("", answer<String> { SolriviaMobile.getBidToken(BidTokenParams(), it) })
    }

    @Test
    fun initializesFromTheCachedBundleOnceTheHostIsGone() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(InitResult.Success, answer<InitResult> { SolriviaMobile.initialize(context, InitParams("app-key-1"), it) })
        val cachedInfo = context.cacheDir.resolve("solrivia/info.json")
        // The bundle is written to the cache in the background, so the test waits up to 10 seconds
        // for info.json to appear.
        val deadline = System.currentTimeMillis() + 10_000
        while (!cachedInfo.exists()) {
            check(System.currentTimeMillis() < deadline) { "bundle not cached" }
            Thread.sleep(5)
        }
        SolriviaMobile.onDestroy()
        host.close()
        // Clearing JSBundleSource's state after the host is gone forces the second initialize to
        // load the bundle from the disk cache.
        JSBundleSource.resetForTests()

        val result = answer<InitResult> { SolriviaMobile.initialize(context, InitParams("app-key-1"), it) }

        assertEquals(InitResult.Success, result)
        assertEquals("true", answer<String?> { SolriviaMobile.getFlag("alcs_log_enabled", it) })
    }

    @Test
    fun bundleIsFetchedOnlyWhenTheHostHasANewerDottedVersion() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // A JSBundleSource built directly on the cache directory, with a log service that discards
        // everything.
        val source = JSBundleSource(
            context.cacheDir.absolutePath,
            AndroidAppDataService(context, InitParamsHolder),
            FetchLogService { _, _, _ -> },
        )

        // The host serves version 1.0.0, so asking with 1.0.0 gives NoUpdates.
        assertEquals(JSBundleSource.Result.NoUpdates, source.load("1.0.0"))
        JSBundleSource.resetForTests()
        // 0.10.2 is older because its first part, 0, is below 1, so the host's 1.0.0 bundle is
        // fetched.
        val update = source.load("0.10.2")
        assertTrue(update is JSBundleSource.Result.Success && update.info.version == "1.0.0")
    }

    /** Runs [call] with a callback and waits for its answer, running the main looper meanwhile. */
    private fun <T> answer(call: ((T) -> Unit) -> Unit): T {
        val box = AtomicReference<Any?>(NONE)
        call { box.set(it) }
        val deadline = System.currentTimeMillis() + 20_000
        while (box.get() === NONE) {
            check(System.currentTimeMillis() < deadline) { "no answer" }
            // idleMainLooper runs the tasks already due without advancing the looper clock.
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        @Suppress("UNCHECKED_CAST")
        return box.get() as T
    }

    private companion object {
        /**
         * The sentinel lets a null answer, such as a missing flag, end the wait.
         */
        val NONE = Any()
    }
}
