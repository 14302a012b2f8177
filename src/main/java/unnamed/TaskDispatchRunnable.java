/*
 * Carries one deferred call as an opcode and two untyped operands and performs it when run, so
 * many kinds of callback can be posted through one Runnable type. run casts target and argument to
 * what the opcode expects. Most branches forward them to a single method, while a few do their own
 * work: running a command and then signalling completion, writing bytes to a pipe, publishing
 * video size or counter events to a player, and linking the cancellation of one future to another.
 * Opcodes outside 0 to 28 fall to the default branch.
 */
package unnamed;

import android.app.Activity;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebView;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.sdk.AppLovinAd;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.appevents.codeless.ViewIndexer$schedule$indexingTask$1;
import com.ironsource.adapters.yandex.interstitial.YandexInterstitialAdapter;
import com.ironsource.adapters.yandex.rewarded.YandexRewardedAdapter;
import com.mbridge.msdk.config.component.style.StyleCpt;
import com.tenjin.android.store.TenjinDatasource;
import com.tenjin.android.utils.TenjinStartup;
import com.tiktok.appevents.TTAppEventLogger;
import com.unity.androidnotifications.UnityNotificationManager;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.ysocorp.ysonetwork.YNManager;
import com.ysocorp.ysonetwork.webview.YNWebViewClient;
import com.ysocorp.ysonetwork.webview.YNWebViewFragment;
import com.zmaticoo.sdk.flow.components.AdActivity;

import io.appmetrica.analytics.impl.Ub;
import io.appmetrica.analytics.impl.Y;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

public final class TaskDispatchRunnable implements Runnable {
    /**
     * Second operand; its type is fixed by the opcode and checked only by the cast in run.
     */
    public final Object argument;
    /**
     * Chooses the branch in run; a wrong pairing of opcode and operands fails with a
     * ClassCastException when the task runs, not at construction.
     */
    public final int opcode;
    public final Object target;

    /**
     * Stores the operands as given; nothing is checked until run.
     */
    public TaskDispatchRunnable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Every branch returns after its work, so exactly one action runs per call.
        switch (this.opcode) {
            case 0: {
                StyleCpt processorObj = (StyleCpt) this.target;
                View frameObj =(View) this.argument;
                // Opcodes 0 to 3 forward the pair to one method on the target's class.
                StyleCpt.h(processorObj, frameObj);
                return;
            }
            case 1: {
                TTAppEventLogger settingsObj = (TTAppEventLogger) this.target;
                TTAppEventLogger.FlushReason identityObj = (TTAppEventLogger.FlushReason)this.argument;
                TTAppEventLogger.i(settingsObj, identityObj);
                return;
            }
            case 2: {
                TenjinDatasource datasourceObj = (TenjinDatasource) this.target;
                TenjinDatasource.TenjinCallback callbackObj =(TenjinDatasource.TenjinCallback) this.argument;
                TenjinDatasource.c(datasourceObj, callbackObj);
                return;
            }
            case 3: {
                TenjinStartup startupObj = (TenjinStartup) this.target;
                CountDownLatch latchObj = (CountDownLatch) this.argument;
                TenjinStartup.a(startupObj, latchObj);
                return;
            }
            case 4: {
                Runnable command = (Runnable) this.target;
                CompletionSignal closable = (CompletionSignal) this.argument;

                // The signal is sent in finally, so a waiting thread is released even if the
                // command throws; the exception still propagates out of run.
                try {
                    command.run();
                } finally {
                    closable.signal();
                }
                return;
            }
            case 5: {
                Ub mainViewObj = (Ub) this.target;
                Y bacKillerObj = (Y)this.argument;
                Ub.a(mainViewObj, bacKillerObj);
                return;
            }
            case 6: {
                IUnityAdsLoadListener listener = (IUnityAdsLoadListener) this.target;
                String placement =(String) this.argument;
                UnityAdsImplementation.b(listener, placement);
                return;
            }
            case 7: {
                UnityNotificationManager impl = (UnityNotificationManager) this.target;
                Integer channelImportance = (Integer)this.argument;
                UnityNotificationManager.a(impl, channelImportance);
                return;
            }
            case 8: {
                byte[] bytes = (byte[]) this.target;
                // The cast to ParcelFileDescriptor.AutoCloseOutputStream means closing the stream
                // also closes the underlying descriptor.
                OutputStream sendStream =(ParcelFileDescriptor.AutoCloseOutputStream) this.argument;

                try {
                    // Flush follows write so buffered bytes reach the descriptor before the stream
                    // is closed.
                    sendStream.write(bytes);
                    sendStream.flush();
                } catch (IOException e) {
                    Log.e("JavaScriptEngineUtils", "Writing to outputStream failed", e);
                } finally {
                    // Closing in finally releases the stream on every path, success or failure.
                    IoUtils.closeQuietly(sendStream);
                }
                return;
            }
            case 9: {
                PlayerCallback videoImpl = (PlayerCallback) this.target;
                VideoDimensions dimensions = (VideoDimensions)this.argument;
                PlayerListener listener = videoImpl.listener;
                int sdkLevel = DeviceInfo.sdkLevel;
                PlayerCore player = listener.player;
                // The dimensions are stored on the player before event 25 is sent, so listeners
                // that read the player during the event see the new size.
                player.videoDimensions = dimensions;
                player.listeners.sendEvent(25, new VideoDimensionsEvent(dimensions));
                return;
            }
            case 10: {
                AltPlayerCallback videoImpl2 = (AltPlayerCallback) this.target;
                AltVideoDimensions dimensions =(AltVideoDimensions) this.argument;
                AltPlayerListener listener = videoImpl2.listener;
                int sdkLevel = AltDeviceInfo.sdkLevel;
                AltPlayerCore player = listener.player;
                player.videoDimensions = dimensions;
                // Same as opcode 9, using the alternate player classes.
                player.listeners.sendEvent(25, new AltVideoDimensionsEvent(dimensions));
                return;
            }
            case 11: {
                PlayerCallback bannerViewImpl = (PlayerCallback) this.target;
                Counters counters = (Counters) this.argument;
                // waits for any thread currently holding the counters' lock
                synchronized (counters) {}
                PlayerListener listener = bannerViewImpl.listener;
                int sdkLevel = DeviceInfo.sdkLevel;
                EventCollector collector = listener.player.eventCollector;
                // The event context is built for the period currently being read, and event 1020
                // delivers the counters to listeners through a ListenerAction tagged 12.
                EventContext context = collector.createEventContext((PeriodId) collector.periodTracker.readingPeriodId);
                collector.sendEvent(context, 1020, new ListenerAction(12, context, counters));
                return;
            }
            case 12: {
                AltPlayerCallback bannerTemplate = (AltPlayerCallback) this.target;
                Counters counters = (Counters) this.argument;
                // waits for any thread currently holding the counters' lock
                synchronized (counters) {}
                AltPlayerListener listener = bannerTemplate.listener;
                int sdkLevel = AltDeviceInfo.sdkLevel;
                AltEventCollector collector = listener.player.eventCollector;
                AltEventContext context = collector.createEventContext((AltPeriodId) collector.periodTracker.readingPeriodId);
                // Same as opcode 11 for the alternate classes, with action tag 14 instead of 12.
                collector.sendEvent(context, 1020, new ListenerAction(14, context, counters));
                return;
            }
            case 13: {
                ViewIndexer indexer = (ViewIndexer) this.target;
                ViewIndexer$schedule$indexingTask$1 task =(ViewIndexer$schedule$indexingTask$1) this.argument;
                // Opcodes 13 and 14 forward to the indexer's static helpers; 14 passes the tag
                // before the indexer.
                ViewIndexer.b(indexer, task);
                return;
            }
            case 14: {
                String tag = (String) this.target;
                ViewIndexer indexer = (ViewIndexer)this.argument;
                ViewIndexer.a(tag, indexer);
                return;
            }
            case 15: {
                ForegroundInfoTask task = (ForegroundInfoTask) this.target;
                SettableResult future = (SettableResult)this.argument;
                // If the task's own result has not been cancelled, the given future receives the
                // worker's getForegroundInfoAsync result through setFuture; otherwise the given
                // future is cancelled too, with interruption allowed.
                if (!(task.resultFuture.value instanceof CancelledState)) {
                    future.setFuture(task.worker.getForegroundInfoAsync());
                } else {
                    future.cancel(true);
                }
                return;
            }
            case 16: {
                WorkRunner worker = (WorkRunner) this.target;
                Future future =(ListenableResult) this.argument;
                // Passes cancellation one way: if the worker's result was cancelled, the given
                // future is cancelled with interruption allowed; otherwise nothing happens.
                if (worker.resultFuture.value instanceof CancelledState) {
                    future.cancel(true);
                }
                return;
            }
            case 17: {
                YNWebViewClient clientObj = (YNWebViewClient) this.target;
                WebResourceError webResourceErrorObj =(WebResourceError) this.argument;
                // Opcodes 17 to 26 each forward the pair to one method on the target's class or a
                // helper for it.
                YNWebViewClient.a(clientObj, webResourceErrorObj);
                return;
            }
            case 18: {
                YNWebViewFragment fragmentObj = (YNWebViewFragment) this.target;
                YNManager.YNRequest YNRequestObj = (YNManager.YNRequest)this.argument;
                YNWebViewFragment.a(fragmentObj, YNRequestObj);
                return;
            }
            case 19: {
                YandexInterstitialAdapter adapterObj = (YandexInterstitialAdapter) this.target;
                Activity ctxObj =(Activity) this.argument;
                YandexInterstitialAdapter.b(adapterObj, ctxObj);
                return;
            }
            case 20: {
                YandexRewardedAdapter adapterObj = (YandexRewardedAdapter) this.target;
                Activity ctxObj = (Activity)this.argument;
                YandexRewardedAdapter.b(adapterObj, ctxObj);
                return;
            }
            case 21: {
                AdActivity videoObj = (AdActivity) this.target;
                String event = (String)this.argument;
                com.zmaticoo.sdk.flow.components.helper.a.a(videoObj, event);
                return;
            }
            case 22: {
                com.mbridge.msdk.config.component.info.provider.subprovider.a providerObj
                        = (com.mbridge.msdk.config.component.info.provider.subprovider.a) this.target;
                com.mbridge.msdk.config.component.info.provider.listener.a listenerObj
                        = (com.mbridge.msdk.config.component.info.provider.listener.a)this.argument;
                com.mbridge.msdk.config.component.info.provider.subprovider.a.a(providerObj, listenerObj);
                return;
            }
            case 23: {
                com.applovin.impl.adview.a viewObj = (com.applovin.impl.adview.a) this.target;
                MotionEvent touchObj = (MotionEvent) this.argument;
                com.applovin.impl.adview.a.a(viewObj, touchObj);
                return;
            }
            case 24: {
                com.mbridge.msdk.config.manager.callback.a configManagerObj = (com.mbridge.msdk.config.manager.callback.a) this.target;
                HashMap configCacheObj =
                        (HashMap)this.argument;
                com.mbridge.msdk.config.manager.a.h(configManagerObj, configCacheObj);
                return;
            }
            case 25: {
                com.applovin.impl.adview.a viewObj = (com.applovin.impl.adview.a) this.target;
                WebView webViewObj = (WebView) this.argument;
                com.applovin.impl.adview.a.s(viewObj, webViewObj);
                return;
            }
            case 26: {
                com.applovin.impl.adview.a viewObj = (com.applovin.impl.adview.a) this.target;
                AppLovinAd aiObj = (AppLovinAd)this.argument;
                com.applovin.impl.adview.a.o(viewObj, aiObj);
                return;
            }
            case 27: {
                File directory = (File) this.target;
                String name = (String) this.argument;
                // Opcode 27 passes the directory and the name to a static helper.
                com.vungle.ads.internal.session.b.a(directory, name);
                return;
            }
            case 28: {
                com.zmaticoo.sdk.flow.components.video.template.hybrid.b videoObj = (com.zmaticoo.sdk.flow.components.video.template.hybrid.b) this.target;
                com.zmaticoo.sdk.flow.components.video.template.style.model.h modelObj =(com.zmaticoo.sdk.flow.components.video.template.style.model.h)this.argument;
                // Opcode 28 calls the model-taking method directly on the target.
                videoObj.a(modelObj);
                return;
            }
            // Any other opcode, including negative values or values above 28, forwards a native ad
            // view and its ad.
            default: {
                com.applovin.impl.sdk.nativeAd.b viewObj = (com.applovin.impl.sdk.nativeAd.b) this.target;
                AppLovinNativeAdImpl nativeAdObj = (AppLovinNativeAdImpl)this.argument;
                com.applovin.impl.sdk.nativeAd.b.e(viewObj, nativeAdObj);
                return;
            }
        }
    }
}
