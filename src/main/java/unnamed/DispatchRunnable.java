/*
 * Runnable that carries a receiver, four arguments and a case number; run casts them to the types
 * the chosen case expects and forwards them to one call. Most cases only forward, but two hold
 * their own logic. Case 0 flushes and releases an AudioTrack, then in every outcome notifies a
 * listener, opens a release signal and lowers a shared pending-release count. Case 8 builds a
 * banner view and reports load success or failure to a listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinAd;
import com.solrivia.mobile.ads.ViewabilityTracker;
import com.facebook.internal.security.OidcSecurityUtil;
import com.ironsource.adapters.inmobi.interstitial.InMobiInterstitialAdapter;
import com.ironsource.adapters.inmobi.rewarded.InMobiRewardedAdapter;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.ironsource.vb$a;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.ysocorp.ysonetwork.YNManager;
import com.ysocorp.ysonetwork.enums.YNEnumPlacementType;

import java.net.URL;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run. The caller must pack the five objects in the order and types that
     * case casts to, or run throws ClassCastException.
     */
    public final int caseId;
    public final Object firstArg;
    public final Object fourthArg;
    public final Object receiver;
    public final Object secondArg;
    public final Object thirdArg;

    public DispatchRunnable(Object receiver, Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int caseId) {
        this.caseId = caseId;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public void run() {
        switch (this.caseId) {
            case 0:
                AudioTrack audioTrack = (AudioTrack) this.receiver;
                AudioSinkListener listener = (AudioSinkListener) this.firstArg;
                Handler handler = (Handler) this.secondArg;
                AudioTrackConfig config = (AudioTrackConfig) this.thirdArg;
                ReleaseSignal releaseSignal = (ReleaseSignal) this.fourthArg;
                // The finally block runs even if flush or release throws, so the signal is opened
                // and the count lowered on every path.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // A callback is posted only while the handler's looper thread is still alive,
                    // so nothing is queued on a finished thread.
                    if (listener != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new Runnable2(16, listener, config));
                    }
                    releaseSignal.open();
                    // The shared count changes under AudioOutput.releaseLock, and the executor is
                    // shut down and nulled when it reaches 0. For example, a count of 2 drops to 1
                    // and the executor stays; a count of 1 drops to 0 and it is shut down.
                    synchronized (AudioOutput.releaseLock) {
                        int i = AudioOutput.pendingReleaseCount - 1;
                        AudioOutput.pendingReleaseCount = i;
                        if (i == 0) {
                            AudioOutput.releaseExecutor.shutdown();
                            AudioOutput.releaseExecutor = null;
                        }
                    }
                }
                return;
            case 1:
                // Cases 1 to 7 and 9 to 12 only unpack the fields and forward them, keeping the
                // constructor's order from receiver through fourthArg.
                EventServiceImpl.b((EventServiceImpl) this.receiver, (String) this.firstArg, (Map) this.secondArg, (Map) this.thirdArg, (Map) this.fourthArg);
                return;
            case 2:
                InMobiInterstitialAdapter.a((InMobiInterstitialAdapter) this.receiver, (Context) this.firstArg, (Long) this.secondArg, (InterstitialAdListener) this.thirdArg, (AdData) this.fourthArg);
                return;
            case 3:
                InMobiRewardedAdapter.b((InMobiRewardedAdapter) this.receiver, (Context) this.firstArg, (Long) this.secondArg, (RewardedVideoAdListener) this.thirdArg, (AdData) this.fourthArg);
                return;
            case 4:
                MediationServiceImpl.c((MediationServiceImpl) this.receiver, (com.applovin.impl.g3) this.firstArg, (Map) this.secondArg, (Map) this.thirdArg, (Activity) this.fourthArg);
                return;
            case 5:
                OidcSecurityUtil.a((URL) this.receiver, (ResultHolder) this.firstArg, (String) this.secondArg, (ReentrantLock) this.thirdArg, (Condition) this.fourthArg);
                return;
            case 6:
                ((ViewabilityTracker) this.receiver).start((View) this.firstArg, (Long) this.secondArg, (kotlin.jvm.functions.Function0) this.thirdArg, (kotlin.jvm.functions.Function0) this.fourthArg);
                return;
            case 7:
                YNManager.c((YNManager) this.receiver, (YNManager.YNRequest) this.firstArg, (Activity) this.secondArg, (YNEnumPlacementType) this.thirdArg, (String) this.fourthArg);
                return;
            case 8:
                com.velvovik.mediation.core.AdRevenueTarget adRevenueTarget = (com.velvovik.mediation.core.AdRevenueTarget) this.receiver;
                com.velvovik.adapters.ironsource.core.PendingAd pendingAd = (com.velvovik.adapters.ironsource.core.PendingAd) this.firstArg;
                com.velvovik.mediation.core.NativeAdView2 adViewFactory = (com.velvovik.mediation.core.NativeAdView2) this.secondArg;
                com.velvovik.mediation.core.BannerSource bannerSource = (com.velvovik.mediation.core.BannerSource) this.thirdArg;
                BannerAdListener bannerAdListener = (BannerAdListener) this.fourthArg;
                try {
                    // Registers pendingAd with the revenue target before the view is built.
                    adRevenueTarget.setListener(pendingAd);
                    View createView = adViewFactory.createView((com.velvovik.internal.content.banner.BannerAdSettings) bannerSource, pendingAd);
                    // A view that is not VISIBLE (0) is made visible before it is handed to the
                    // listener.
                    if (createView.getVisibility() != 0) {
                        createView.setVisibility(0);
                    }
                    ViewGroup.LayoutParams layoutParams = createView.getLayoutParams();
                    // The view's own layout params are copied into FrameLayout params when
                    // present; otherwise the banner settings create defaults.
                    bannerAdListener.onAdLoadSuccess(createView, new FrameLayout.LayoutParams(layoutParams != null ? layoutParams : ((com.velvovik.internal.content.banner.BannerAdSettings) bannerSource).createLayoutParams()));
                    return;
                } catch (Throwable error) {
                    // Any Throwable while building, errors included, is caught here. It is logged
                    // only when the check on pendingAd passes, then reported as an internal
                    // adapter error with code 0 and the throwable's message, which may be null.
                    if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.v(pendingAd, 6)) {
                        com.velvovik.internal.services.Logger2.log(6, pendingAd, ConcatHelper.concatWith(adRevenueTarget.getSourceName() + ": Create ad view failed", ' ').append(Log.getStackTraceString(error)).toString());
                    }
                    bannerAdListener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 0, error.getMessage());
                    // pendingAd's listener field is cleared after the failure has been reported.
                    pendingAd.listener = null;
                    return;
                }
            case 9:
                vb$a.b((LevelPlayInitRequest) this.receiver, (com.ironsource.se) this.firstArg, (Context) this.secondArg, (com.ironsource.g5) this.thirdArg, (LevelPlayInitListener) this.fourthArg);
                return;
            case 10:
                com.applovin.impl.f1.a((com.applovin.impl.f1) this.receiver, (View) this.firstArg, (FrameLayout) this.secondArg, (ViewTreeObserver) this.thirdArg, (com.inmobi.media.gr) this.fourthArg);
                return;
            case 11:
                com.applovin.impl.l6.e((com.applovin.impl.l6) this.receiver, (String) this.firstArg, (com.applovin.impl.c3) this.secondArg, (Activity) this.thirdArg, (MaxAdFormat) this.fourthArg);
                return;
            case 12:
                com.applovin.impl.r2.f((com.applovin.impl.r2) this.receiver, (AdViewCallback) this.firstArg, (AppLovinAd) this.secondArg, (ViewGroup) this.thirdArg, (Activity) this.fourthArg);
                return;
            // Every caseId not listed above, including negatives, lands here.
            default:
                com.vungle.ads.internal.ui.x.a((com.vungle.ads.internal.ui.view.n) this.receiver, (String) this.firstArg, (com.vungle.ads.internal.ui.x) this.secondArg, (WebView) this.thirdArg, (Uri) this.fourthArg);
                return;
        }
    }
}
