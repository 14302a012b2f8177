/*
 * Carries one deferred call as an opcode plus two untyped operands and performs it when run, so
 * callers can post many kinds of callback through one Runnable type. run casts target and argument
 * to the types the opcode expects and, in most branches, passes them to a single method on or for
 * the target's class. The second constructor only reorders its parameters and fixes the target to
 * a String. Two branches update a media period after its seek index arrives, and one swaps a video
 * surface. Any opcode other than 0 to 28 falls to the default branch.
 */
package unnamed;

import android.app.Activity;
import android.app.job.JobParameters;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.view.Surface;
import android.view.View;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.facebook.appevents.aam.MetadataViewObserver;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.login.widget.LoginButton;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.RemoteConfigKt$configUpdates$1$registration$1;
import com.ironsource.adapters.pangle.interstitial.PangleInterstitialAdapter;
import com.ironsource.adapters.pangle.rewarded.PangleRewardedAdapter;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.mbridge.msdk.config.component.style.StyleCpt;
import com.mbridge.msdk.out.strategy.component.NativeComponentStrategy;
import com.tenjin.android.params.referral.PlayStoreInstallReferrer;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.InitializationListener;
import com.unity3d.services.core.properties.SdkProperties;
import com.zmaticoo.sdk.flow.api.LoggingApiProvider;

import io.appmetrica.analytics.impl.Ag;
import io.appmetrica.analytics.impl.M9;
import io.appmetrica.analytics.impl.O0;
import io.appmetrica.analytics.impl.Pa;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.util.concurrent.CopyOnWriteArrayList;

import org.chromium.net.impl.JavaUploadDataSinkBase;
import org.json.JSONArray;

public final class EventDispatchRunnable implements Runnable {
    /**
     * Second operand; its required type depends on the opcode and is checked only by the cast in
     * run.
     */
    public final Object argument;
    /**
     * Selects the branch in run; a mismatch between opcode and operand types shows up as a
     * ClassCastException when the task runs, not when it is built.
     */
    public final int opcode;
    public final Object target;

    public EventDispatchRunnable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Same as the first constructor but with the argument first; the target must be a String such
     * as a token, text or id.
     */
    public EventDispatchRunnable(Object argument, String target, int opcode) {
        this.opcode = opcode;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object argument = this.argument;
        // Each branch returns right after its work, so exactly one action runs per call.
        switch (this.opcode) {
            case 0: {
                String token = (String) target;
                Runnable callback = (Runnable) argument;
                // Opcode 0 hands the String token and the callback to a static helper on the
                // upload sink class.
                JavaUploadDataSinkBase.c(token, callback);
                return;
            }
            case 1: {
                JobInfoSchedulerService jobService = (JobInfoSchedulerService) target;
                JobParameters parameters = (JobParameters) argument;
                int namePtr = JobInfoSchedulerService.c;
                // Opcode 1 tells the job scheduler the job is done; false asks the system not to
                // reschedule it.
                jobService.jobFinished(parameters, false);
                return;
            }
            case 2: {
                // Opcodes 2 to 13 each forward both operands unchanged to one call on the target's
                // class; opcode 5 passes the text before the button, and opcode 12 passes the view
                // before its observer.
                LevelPlayNativeAd nativeAd = (LevelPlayNativeAd) target;
                IronSourceError adObj =(IronSourceError)argument;
                LevelPlayNativeAd.e(nativeAd, adObj);
                return;
            }
            case 3: {
                LoggingApiProvider apiObj = (LoggingApiProvider) target;
                JSONArray logJson = (JSONArray) argument;
                apiObj.a(logJson);
                return;
            }
            case 4: {
                LoginButton target2 = (LoginButton)target;
                FetchedAppSettings settingsObj =(FetchedAppSettings) argument;
                LoginButton.b(target2, settingsObj);
                return;
            }
            case 5: {
                String text = (String) target;
                LoginButton loginButton = (LoginButton)argument;
                LoginButton.c(text, loginButton);
                return;
            }
            case 6: {
                io.appmetrica.analytics.impl.sg_2 sgObj = (io.appmetrica.analytics.impl.sg_2) target;
                Ag adTypeObj = (Ag)argument;
                M9.a(sgObj, adTypeObj);
                return;
            }
            case 7: {
                M9 adLoadObj = (M9) target;
                io.appmetrica.analytics.impl.sg_2 requestObj = (io.appmetrica.analytics.impl.sg_2)argument;
                M9.a(adLoadObj, requestObj);
                return;
            }
            case 8: {
                MaxFullscreenAdImpl maxLogger = (MaxFullscreenAdImpl) target;
                Long timeObj = (Long)argument;
                MaxFullscreenAdImpl.p(maxLogger, timeObj);
                return;
            }
            case 9: {
                MaxFullscreenAdImpl.b bannerAdObj = (MaxFullscreenAdImpl.b) target;
                MaxAd adObj =(MaxAd)argument;
                MaxFullscreenAdImpl.b.d(bannerAdObj, adObj);
                return;
            }
            case 10: {
                MaxFullscreenAdImpl.b bannerAdObj = (MaxFullscreenAdImpl.b) target;
                com.applovin.impl.g3 adInfoObj =(com.applovin.impl.g3)argument;
                MaxFullscreenAdImpl.b.e(bannerAdObj, adInfoObj);
                return;
            }
            case 11: {
                MediationServiceImpl.b serviceObj = (MediationServiceImpl.b) target;
                MaxAd adObj = (MaxAd)argument;
                MediationServiceImpl.b.a(serviceObj, adObj);
                return;
            }
            case 12: {
                View target2 = (View) target;
                MetadataViewObserver observer = (MetadataViewObserver) argument;
                MetadataViewObserver.a(target2, observer);
                return;
            }
            case 13: {
                NativeComponentStrategy strategyObj = (NativeComponentStrategy) target;
                Exception exceptionObj =(Exception)argument;
                NativeComponentStrategy.b(strategyObj, exceptionObj);
                return;
            }
            case 14: {
                DataLoader dataObj = (DataLoader) target;
                LoadCallback onLoaded = (LoadCallback) argument;
                // Opcode 14 runs load on whatever thread runs this task and passes its result
                // straight to the callback; if load throws, the exception leaves run and the
                // callback is not invoked.
                onLoaded.onLoaded(dataObj.load());
                return;
            }
            case 15: {
                ValueLoader dataObj = (ValueLoader) target;
                ValueCallback onLoaded = (ValueCallback) argument;
                // Same pattern as opcode 14 for the value loader and its callback.
                onLoaded.onLoaded(dataObj.load());
                return;
            }
            case 16: {
                O0 obj = (O0) target;
                PluginErrorDetails pluginErrorDetails = (PluginErrorDetails)argument;
                // Opcodes 16 to 21 again forward the pair to one method; opcode 21 queues the task
                // on the target queue with the flag false.
                O0.a(obj, pluginErrorDetails);
                return;
            }
            case 17: {
                io.appmetrica.analytics.impl.sg_2 sgObj = (io.appmetrica.analytics.impl.sg_2) target;
                Pa paObj = (Pa)argument;
                Pa.a(sgObj, paObj);
                return;
            }
            case 18: {
                PangleInterstitialAdapter adapterObj = (PangleInterstitialAdapter) target;
                Activity ctxObj =(Activity)argument;
                PangleInterstitialAdapter.a(adapterObj, ctxObj);
                return;
            }
            case 19: {
                PangleRewardedAdapter adapterObj = (PangleRewardedAdapter) target;
                Activity ctxObj = (Activity)argument;
                PangleRewardedAdapter.b(adapterObj, ctxObj);
                return;
            }
            case 20: {
                PlayStoreInstallReferrer referrerObj = (PlayStoreInstallReferrer) target;
                Integer responseCodeObj =(Integer)argument;
                PlayStoreInstallReferrer.b(referrerObj, responseCodeObj);
                return;
            }
            case 21: {
                TaskQueue bufferObj = (TaskQueue) target;
                QueuedTask queryObj = (QueuedTask)argument;
                bufferObj.enqueue(queryObj, false);
                return;
            }
            case 22: {
                // Opcode 22 records a newly received seek index on the period: when metadata
                // headers are present, the stored index is an unseekable one instead, yet
                // durationUs below still comes from the received index.
                StreamPeriod playerObj = (StreamPeriod) target;
                SeekIndex timeObj =(SeekIndex)argument;
                // -9223372036854775807L marks an unset duration
                playerObj.seekIndex = playerObj.metadataHeaders == null ? timeObj : new UnseekableIndex(-9223372036854775807L);
                playerObj.durationUs = timeObj.getDurationUs();
                boolean live = false;
                // The source counts as live only when its length is unknown and the index reports
                // an unset duration; for example, unknown length with an unset duration gives live
                // true and dataType 7, while any known duration gives live false and dataType 1.
                if (!playerObj.lengthKnown && timeObj.getDurationUs() == -9223372036854775807L) {
                    live = true;
                }
                playerObj.live = live;
                playerObj.dataType = live ? 7 : 1;
                // This variant always reports the refreshed info to the listener first, then
                // finishes preparation if that has not already happened.
                playerObj.listener.onSourceInfoRefreshed(playerObj.durationUs, timeObj.isSeekable(), playerObj.live);
                if (!playerObj.prepared) {
                    playerObj.maybeFinishPrepare();
                }
                return;
            }
            case 23: {
                AltStreamPeriod playerObj = (AltStreamPeriod) target;
                AltSeekIndex timeObj = (AltSeekIndex)argument;
                playerObj.seekIndex = playerObj.metadataHeaders == null ? timeObj : new AltUnseekableIndex(-9223372036854775807L);
                playerObj.durationUs = timeObj.getDurationUs();
                boolean live = false;
                if (!playerObj.lengthKnown && timeObj.getDurationUs() == -9223372036854775807L) {
                    live = true;
                }
                playerObj.live = live;
                playerObj.dataType = live ? 7 : 1;
                // Unlike opcode 22, the listener hears about the refresh only once prepared;
                // before that, the attempt to finish preparation takes its place.
                if (playerObj.prepared) {
                    playerObj.listener.onSourceInfoRefreshed(playerObj.durationUs, timeObj.isSeekable(), playerObj.live);
                } else {
                    playerObj.maybeFinishPrepare();
                }
                return;
            }
            case 24: {
                UpdateChannel configObj = (UpdateChannel) target;
                ConfigUpdate internalObj =(ConfigUpdate)argument;
                // Opcodes 24 to 27 forward their pair; 26 and 27 pass the listener before the id,
                // the reverse of the field order.
                RemoteConfigKt$configUpdates$1$registration$1.a(configObj, internalObj);
                return;
            }
            case 25: {
                FontCallback fontObj = (FontCallback) target;
                Typeface FontObj = (Typeface)argument;
                fontObj.onTypefaceLoaded(FontObj);
                return;
            }
            case 26: {
                String adUnitId = (String) target;
                InitializationListener listener =(InitializationListener)argument;
                SdkProperties.c(listener, adUnitId);
                return;
            }
            case 27: {
                String adUnitId = (String) target;
                IUnityAdsInitializationListener listener = (IUnityAdsInitializationListener)argument;
                SdkProperties.b(listener, adUnitId);
                return;
            }
            case 28: {
                VideoSurfaceView video = (VideoSurfaceView) target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) argument;

                SurfaceTexture previousTexture = video.surfaceTexture;
                Surface previousSurface = video.surface;

                // A Surface is created for the new texture and stored together with it before any
                // player is told, so the fields always describe the surface the players receive.
                Surface surface = new Surface(surfaceTexture);
                video.surfaceTexture = surfaceTexture;
                video.surface = surface;

                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // during the loop do not disturb it.
                for (PlayerListener listener : (CopyOnWriteArrayList<PlayerListener>) video.listeners) {
                    listener.player.setVideoSurface(surface);
                }

                // The old texture and surface are released only after every player has switched to
                // the new surface, so no player is left drawing to a released one.
                if (previousTexture != null)
                    previousTexture.release();

                if (previousSurface != null)
                    previousSurface.release();

                return;
            }
            // Any opcode not handled above, including negative values or values above 28, forwards
            // a style component and its model.
            default: {
                StyleCpt styleObj = (StyleCpt) target;
                com.mbridge.msdk.config.component.style.model.b dataObj = (com.mbridge.msdk.config.component.style.model.b)argument;
                StyleCpt.i(styleObj, dataObj);
                return;
            }
        }
    }
}
