package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.velvovik.internal.main.MainAdAdapter;

public final class TypedRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final boolean enabled;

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
                int sdkInt = PlatformInfo.sdkInt;
                PlayerCore player = listener.player;
                if (player.skipSilenceEnabled != z) {
                    player.skipSilenceEnabled = z;
                    player.listeners.sendEvent(23, new BooleanEventInvoker(z, 2));
                }
                return;
            }
            case 1: {
                PlayerCallbackListener listener = ((AudioEventForwarder)target).listener;
                int sdkInt = Platform.sdkInt;
                PlayerEngine player = listener.player;
                if (player.skipSilenceEnabled != z) {
                    player.skipSilenceEnabled = z;
                    player.listeners.sendEvent(23, new BooleanEventInvoker(z, 1));
                }
                return;
            }
            case 2: {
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
                com.velvovik.internal.content.screen.c request = (com.velvovik.internal.content.screen.c)target;
                String managerTag = com.velvovik.internal.main.f.a;
                com.velvovik.internal.content.screen.d content = (com.velvovik.internal.content.screen.d)request.d_3;
                MainAdAdapter adapter = com.velvovik.internal.main.f.b(content.e);
                com.velvovik.internal.content.i config;
                if (adapter != null) {
                    config = adapter.getConfig$com_velvovik_sdk_android_release();
                } else {
                    config = null;
                }
                com.velvovik.internal.services.r service = com.velvovik.internal.services.l.q;
                if (service != null && service.h && (config == null || !Intrinsics.areEqual(config.O("screenad_check_app_pause"), ((Object)false))) && !com.moloco.sdk.internal.publisher.i0.r(com.velvovik.internal.services.l.f_3.n())) {
                    if (z) {
                        com.velvovik.internal.services.l.D(3, request, "Trying to wait a little longer since the screen is still locked");
                        TypedRunnable retry = new TypedRunnable(5, request, false);
                        com.velvovik.sdk.base.b.b.a(500, retry);
                        return;
                    }
                    request.a0(new AdError2(13, null), null);
                } else {
                    if (!TextHelper.matches(content.d(), "Core", false) && (config == null || !Intrinsics.areEqual(config.O("screenad_check_connection"), ((Object)false))) && !com.velvovik.internal.services.l.p.e()) {
                        request.a0(AdError2.NETWORK_UNAVAILABLE, null);
                        return;
                    }
                    com.velvovik.internal.content.screen.c displayed = com.velvovik.internal.content.screen.c.x;
                    com.velvovik.mediation.core.a displayedAd = null;
                    if (displayed != null) {
                        displayedAd = displayed.m;
                    }
                    if (displayed != null && displayedAd != null) {
                        boolean breakImpression = displayed != request
                                && ((com.velvovik.internal.content.screen.d)displayed.d_3).i_3 != content.i_3
                                && config != null && Intrinsics.areEqual(config.O("screenad_break_impr_samef"), Boolean.TRUE);
                        if (breakImpression) {
                            request.a0(new AdError2(12, null), null);
                            return;
                        }
                        Object mediationState = com.velvovik.internal.mediation.g.g;
                        int failAfterSec = com.moloco.sdk.internal.publisher.i0.x(displayedAd.getSourceId()).c().b(50, "screen_fail_after_sec");
                        long now = System.currentTimeMillis();
                        if (failAfterSec >= 0 && now >= displayed.r + failAfterSec * 1000) {
                            String skippedMessage = "Visible ads skipped after timeout: " + (now - displayed.r);
                            if (displayed == request) {
                                com.velvovik.internal.services.l.D(5, request, skippedMessage);
                            }
                            else {
                                displayed.s(new AdError2(0, skippedMessage), displayedAd);
                            }
                        }
                        else {
                            if (displayed == request) {
                                com.velvovik.internal.services.l.D(5, request, "Ad show requested, but a screen ad is still being displayed");
                                return;
                            }
                            request.a0(new AdError2(12, null), null);
                            return;
                        }
                    }
                    if (request.m == null && request.l_3 && config != null) {
                        int currentAdapter = content.i_3;
                        adapter.getClass();
                        if (currentAdapter == 0) {
                            throw null;
                        }
                        com.velvovik.internal.mediation.a cachedSource = adapter.d_3[com.velvovik.adapters.a.f(currentAdapter)];
                        if (cachedSource != null) {
                            int maxCacheTime = config.b(500, "screenad_show_mct");
                            if (maxCacheTime >= 0) {
                                long timeout = maxCacheTime;
                                try {
                                    com.velvovik.mediation.core.u cachedAd = (com.velvovik.mediation.core.u)com.velvovik.sdk.base.b.a(timeout, new IndexedCallable(cachedSource, 7));
                                    if (cachedAd != null) {
                                        request.l(cachedAd);
                                    }
                                }
                                catch (AssertionError error) {
                                    throw error;
                                }
                                catch (Throwable error) {
                                    com.velvovik.internal.services.l.D(6, request, "Find ad in global cache " + Log.getStackTraceString(error));
                                }
                            }
                        }
                    }
                    com.velvovik.mediation.core.a ad = request.m;
                    if (ad == null) {
                        AdError2 error = com.velvovik.internal.services.l.p.e() ? AdError2.NO_AD : AdError2.NETWORK_UNAVAILABLE;
                        request.a0(error, null);
                    }
                    else {
                        com.velvovik.internal.content.screen.c.x = request;
                        if (!(ad instanceof com.velvovik.mediation.core.u)) {
                            AdError2 error = new AdError2(0, ClassRefs.kotlinClass(ad.getClass()) + " must implement " + ClassRefs.kotlinClass(com.velvovik.mediation.core.u.class).getSimpleName());
                            request.s(error, ad);
                        }
                        else {
                            com.velvovik.internal.content.e impression = request.n;
                            if (impression == null) {
                                request.s(new AdError2(0, "Invalid state, impression not created"), ad);
                            } else {
                                request.r = System.currentTimeMillis();
                                if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.v(request, 2)) {
                                    com.velvovik.internal.services.l.D(2, request, ad.getSourceName() + "");
                                }
                                Activity activity = com.velvovik.internal.services.l.f_3.m();
                                request.t = activity != null ? activity.getClass() : null;
                                request.u = null;
                                try {
                                    ((com.velvovik.mediation.core.u)ad).setListener(request);
                                    ((com.velvovik.mediation.core.u)ad).showScreen(request);
                                }
                                catch (Throwable error) {
                                    request.s(new com.velvovik.internal.content.g("Show exception", error), ad);
                                    return;
                                }
                                if ((impression.g_3 & 1) != 1) {
                                    int breakDelay = impression.c.a_4.b(4000, "screenad_break_dfs");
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
                yads.va.b((ViewGroup)target, z);
            }
        }
    }
}
