/*
 * Runnable that uses type to choose one of several actions, each applying the boolean flag to a
 * target of the matching class. Types 0 and 1 update a player's skip-silence flag and notify its
 * listeners. Type 5 runs the full show sequence for a screen ad: pause and connectivity checks,
 * arbitration against an ad already on screen, an optional cached-ad lookup, then the show and a
 * delayed follow-up. All other types pass the flag on to the target. A target of the wrong class
 * fails the cast with ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.velvovik.internal.main.MainAdAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class TypedRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final boolean enabled;

    /**
     * isLoading is stored as enabled and reaches every branch as z; for type 5 it decides whether
     * a paused show may retry.
     */
    public TypedRunnable(int type, Object target, boolean isLoading) {
        super();
        this.type = type;
        this.target = target;
        this.enabled = isLoading;
    }

    @Override
    public final void run() {
        int type = this.type;
        boolean z = this.enabled;
        Object target = this.target;
        switch (type) {
            case 0: {
                PlayerComponentListener listener = ((AudioEventRelay)target).listener;
                int sdkInt = android.os.Build.VERSION.SDK_INT;
                PlayerCore player = listener.player;
                // Event 23 is sent only when the value changes, so repeated calls with the same
                // flag send nothing.
                if (player.skipSilenceEnabled != z) {
                    player.skipSilenceEnabled = z;
                    player.listeners.sendEvent(23, new BooleanEventInvoker(z, 2));
                }
                return;
            }
            case 1: {
                PlayerCallbackListener listener = ((AudioEventForwarder)target).listener;
                int sdkInt = android.os.Build.VERSION.SDK_INT;
                PlayerEngine player = listener.player;
                // Same as type 0 for a different player class; the event invoker is built with 1
                // instead of 2.
                if (player.skipSilenceEnabled != z) {
                    player.skipSilenceEnabled = z;
                    player.listeners.sendEvent(23, new BooleanEventInvoker(z, 1));
                }
                return;
            }
            case 2: {
                // Types 2 to 4 and 6 to 11 pass the flag straight to a method of the target or to
                // a static helper that takes the target.
                com.applovin.impl.adview.a.b((com.applovin.impl.adview.a)target, z);
                return;
            }
            case 3: {
                com.mbridge.msdk.system.a.c((com.mbridge.msdk.system.a)target, z);
                return;
            }
            case 4: {
                ((yads.cm)target).a(z);
                return;
            }
            case 5: {
                // Config comes from the adapter registered under the request's ad tag and may be
                // null; the pause and connectivity checks then stay on, while the same-slot break
                // and the cache lookup below are skipped.
                com.velvovik.internal.content.screen.ScreenAd request = (com.velvovik.internal.content.screen.ScreenAd)target;
                com.velvovik.internal.content.screen.ScreenAdContent content = (com.velvovik.internal.content.screen.ScreenAdContent)request.adRequest;
                MainAdAdapter adapter = com.velvovik.internal.main.AdsRegistry.find(content.adTag);
                com.velvovik.internal.content.ParameterStore config;
                if (adapter != null) {
                    config = adapter.getConfig$com_velvovik_sdk_android_release();
                } else {
                    config = null;
                }
                com.velvovik.internal.mediation.ActivityContext service = com.velvovik.internal.services.Logger2.contextService;
                // The pause branch applies when the context service reports paused,
                // screenad_check_app_pause is not false and the helper call on the application
                // returns false.
                if (service != null && service.paused && (config == null || !Intrinsics.areEqual(config.getParameter("screenad_check_app_pause"), ((Object)false))) && !com.moloco.sdk.internal.publisher.i0.r(service.application)) {
                    // With retries allowed, the request posts itself once to the main handler
                    // after 500 ms with the flag off, so a second paused check fails with error
                    // 13.
                    if (z) {
                        com.velvovik.internal.services.Logger2.log(3, request, "Trying to wait a little longer since the screen is still locked");
                        TypedRunnable retry = new TypedRunnable(5, request, false);
                        com.velvovik.sdk.base.CASExecutors.mainHandler.postJob(500, retry);
                        return;
                    }
                    request.notifyShowFailed(new AdError2(13, null), null);
                } else {
                    String unitLabel = content.adapter != null ? content.adapter.label : null;
                    // Connectivity is checked unless the adapter label is exactly "Core"
                    // (case-sensitive) or screenad_check_connection is false; offline requests
                    // fail with NETWORK_UNAVAILABLE.
                    if (!kotlin.text.StringsKt.equals(unitLabel, "Core", false) && (config == null || !Intrinsics.areEqual(config.getParameter("screenad_check_connection"), ((Object)false))) && !com.velvovik.internal.services.Logger2.network.isConnected()) {
                        request.notifyShowFailed(AdError2.NETWORK_UNAVAILABLE, null);
                        return;
                    }
                    // displayedAd is the static slot for the request currently on screen; the
                    // checks below run only when it is set and has an ad instance.
                    com.velvovik.internal.content.screen.ScreenAd displayed = com.velvovik.internal.content.screen.ScreenAd.displayedAd;
                    com.velvovik.mediation.core.AdRevenueTarget displayedAd = null;
                    if (displayed != null) {
                        displayedAd = displayed.adInstance;
                    }
                    if (displayed != null && displayedAd != null) {
                        // Failing early needs all three: a different request, a different format,
                        // and screenad_break_impr_samef set to true.
                        boolean breakImpression = displayed != request
                                && ((com.velvovik.internal.content.screen.ScreenAdContent)displayed.adRequest).format != content.format
                                && config != null && Intrinsics.areEqual(config.getParameter("screenad_break_impr_samef"), Boolean.TRUE);
                        if (breakImpression) {
                            request.notifyShowFailed(new AdError2(12, null), null);
                            return;
                        }
                        // screen_fail_after_sec defaults to 50, and a negative value turns the
                        // timeout off. Example: with 50, an ad last active 60,000 ms ago passes
                        // 60,000 >= 50,000 and is treated as timed out.
                        int failAfterSec = com.moloco.sdk.internal.publisher.i0.x(displayedAd.getSourceId()).getParameters().getParameterInt(50, "screen_fail_after_sec");
                        long now = System.currentTimeMillis();
                        if (failAfterSec >= 0 && now >= displayed.lastActivityTime + failAfterSec * 1000) {
                            String skippedMessage = "Visible ads skipped after timeout: " + (now - displayed.lastActivityTime);
                            // A timed-out ad that is this same request is only logged and the flow
                            // goes on to show it; a timed-out different ad gets onAdShowFailed
                            // with the elapsed time in its message.
                            if (displayed == request) {
                                com.velvovik.internal.services.Logger2.log(5, request, skippedMessage);
                            }
                            else {
                                displayed.onAdShowFailed(displayedAd, new AdError2(0, skippedMessage));
                            }
                        }
                        else {
                            // Within the timeout, a repeat request for the ad on screen is logged
                            // and dropped, while a different request fails with error 12.
                            if (displayed == request) {
                                com.velvovik.internal.services.Logger2.log(5, request, "Ad show requested, but a screen ad is still being displayed");
                                return;
                            }
                            request.notifyShowFailed(new AdError2(12, null), null);
                            return;
                        }
                    }
                    // Config is non-null only when adapter was found, so the adapter dereference
                    // here never meets null; a format of 0 ends in a NullPointerException.
                    if (request.adInstance == null && request.autoShowEnabled && config != null) {
                        int currentAdapter = content.format;
                        adapter.getClass();
                        if (currentAdapter == 0) {
                            throw null;
                        }
                        com.velvovik.internal.mediation.MediationRequest cachedSource = adapter.requests[com.velvovik.adapters.AdapterUtils.getFormatOrdinal(currentAdapter)];
                        if (cachedSource != null) {
                            // screenad_show_mct defaults to 500 and is passed as the timeout for
                            // running takeReadyAd on a background thread; a negative value skips
                            // the lookup.
                            int maxCacheTime = config.getParameterInt(500, "screenad_show_mct");
                            if (maxCacheTime >= 0) {
                                long timeout = maxCacheTime;
                                try {
                                    com.velvovik.mediation.core.AdRevenueTarget cachedAd = (com.velvovik.mediation.core.AdRevenueTarget)com.velvovik.sdk.base.CASExecutors.callOnBackground(timeout, cachedSource::takeReadyAd);
                                    if (cachedAd != null) {
                                        request.setAdInstance(cachedAd);
                                    }
                                }
                                catch (AssertionError error) {
                                    // AssertionError is rethrown; any other failure is logged at
                                    // level 6 and the show continues without a cached ad.
                                    throw error;
                                }
                                catch (Throwable error) {
                                    com.velvovik.internal.services.Logger2.log(6, request, "Find ad in global cache " + Log.getStackTraceString(error));
                                }
                            }
                        }
                    }
                    com.velvovik.mediation.core.AdRevenueTarget ad = request.adInstance;
                    if (ad == null) {
                        // With still no ad, the error is NO_AD when online and NETWORK_UNAVAILABLE
                        // otherwise.
                        AdError2 error = com.velvovik.internal.services.Logger2.network.isConnected() ? AdError2.NO_AD : AdError2.NETWORK_UNAVAILABLE;
                        request.notifyShowFailed(error, null);
                    }
                    else {
                        // The request is stored as the displayed ad before the checks below, so
                        // the interface and impression failures happen with it already in the
                        // slot.
                        com.velvovik.internal.content.screen.ScreenAd.displayedAd = request;
                        // An ad that does not implement AdShowListener2 fails with a message
                        // naming both classes.
                        if (!(ad instanceof com.velvovik.mediation.core.AdShowListener2)) {
                            AdError2 error = new AdError2(0, kotlin.jvm.JvmClassMappingKt.getKotlinClass(ad.getClass()) + " must implement " + kotlin.jvm.JvmClassMappingKt.getKotlinClass(com.velvovik.mediation.core.AdShowListener2.class).getSimpleName());
                            request.onAdShowFailed(ad, error);
                        }
                        else {
                            com.velvovik.internal.content.CasContentAd impression = request.eventListener;
                            // The impression is the request's eventListener; without it the show
                            // fails.
                            if (impression == null) {
                                request.onAdShowFailed(ad, new AdError2(0, "Invalid state, impression not created"));
                            } else {
                                // This timestamp is the base for the screen_fail_after_sec timeout
                                // that later requests check against this ad.
                                request.lastActivityTime = System.currentTimeMillis();
                                if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.v(request, 2)) {
                                    com.velvovik.internal.services.Logger2.log(2, request, ad.getSourceName() + "");
                                }
                                Activity activity = com.velvovik.internal.services.Logger2.contextService.getActivity();
                                request.adClass = activity != null ? activity.getClass() : null;
                                request.fallbackAdClass = null;
                                // The listener is attached before showScreen so callbacks raised
                                // during the show can reach the request; a throwable from either
                                // call fails the show and skips the follow-up below.
                                try {
                                    ((com.velvovik.mediation.core.AdShowListener2)ad).setListener(request);
                                    ((com.velvovik.mediation.core.AdShowListener2)ad).showScreen(request);
                                }
                                catch (Throwable error) {
                                    request.onAdShowFailed(ad, new com.velvovik.internal.content.ContentError("Show exception", error));
                                    return;
                                }
                                // Unless bit 0 of loadFlags is set, a follow-up is scheduled with
                                // screenad_break_dfs (default 4000), 3 and the request.
                                if ((impression.loadFlags & 1) != 1) {
                                    int breakDelay = impression.mainAdapter.settings.getParameterInt(4000, "screenad_break_dfs");
                                    com.moloco.sdk.internal.publisher.i0.G(breakDelay, 3, request);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 6: {
                com.inmobi.media.ni.a((Context)target, z);
                return;
            }
            case 7: {
                com.ironsource.j9.b((com.ironsource.j9)target, z);
                return;
            }
            case 8: {
                io.appmetrica.analytics.impl.jc.a((io.appmetrica.analytics.impl.jc)target, z);
                return;
            }
            case 9: {
                com.applovin.impl.q4.k((com.applovin.impl.q4)target, z);
                return;
            }
            case 10: {
                com.applovin.impl.t8.c((WebView)target, z);
                return;
            }
            case 11: {
                ((com.zmaticoo.sdk.video.exo.audio.v)target).a(z);
                return;
            }
            default: {
                // Any type not handled above, including 12, treats the target as a ViewGroup.
                yads.va.b((ViewGroup)target, z);
            }
        }
    }
}
