/*
 * Carries one deferred action as a type code plus a target and a payload object. run() casts both
 * objects to the classes that code expects and performs the action for that code, so one Runnable
 * class covers many small callbacks in ad, image, analytics and task code. The code is fixed in
 * the constructor. The caller must pair it with objects of matching runtime types, or the casts in
 * run() throw ClassCastException. Codes 0 to 28 each have a case, and any other code falls past
 * the switch to the single call after it.
 */
package unnamed;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.plugin.unity.CASBridgeImpression;
import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.ProgressOutputStream;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.SessionEventsState;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.Ai;
import com.inmobi.media.Bi;
import com.inmobi.media.Ej;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;

import search.find.hidden.object.games.finding.picture.seek.free.R;

public final class DispatchRunnable2 implements Runnable {

    public final int type;
    /**
     * Receiver or first argument of the selected action, and payload is the second. Both have
     * whatever class the type code requires.
     */
    public final Object target;
    public final Object payload;

    public DispatchRunnable2(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Only case 18 assigns this. It stays null when the file can't be opened or decoded, and
        // that null is still delivered.
        Bitmap bitmap = null;
        int n = this.type;
        Object target = this.target;
        Object payload = this.payload;
        switch (n) {
            case 0: {
                // A static call with the target first and the payload second. Case 2 has the same
                // shape on another class.
                com.applovin.impl.mediation.b.a((com.applovin.impl.mediation.b) target, (com.applovin.impl.g3) payload);
                return;
            }
            case 1: 
                ((com.zmaticoo.sdk.video.exo.b0) target).a((com.zmaticoo.sdk.video.exo.f0) payload);
                return;
            case 2: {
                com.applovin.impl.mediation.c.a((com.applovin.impl.mediation.c) target, (com.applovin.impl.g3) payload);
                return;
            }
            case 3: {
                com.vungle.ads.internal.platform.c.a((com.vungle.ads.internal.platform.c) target, (PlatformCallback) payload);
                return;
            }
            case 4: {
                ((yads.cm) target).b((String) payload);
                return;
            }
            case 5: {
                com.velvovik.adapters.google.wrapper.GoogleAdWrapper googleAdWrapper = (com.velvovik.adapters.google.wrapper.GoogleAdWrapper) target;
                MediationAdCallback mediationAdCallback = (MediationAdCallback) payload;
                // Only when format equals 6 does a rewarded callback get onVideoStart, and it comes
                // before onAdOpened. Every other callback only gets onAdOpened.
                if (googleAdWrapper.format == 6 && mediationAdCallback instanceof MediationRewardedAdCallback) {
                    ((MediationRewardedAdCallback) mediationAdCallback).onVideoStart();
                }
                mediationAdCallback.onAdOpened();
                return;
            }
            case 6: {
                MediationAdCallback mediationAdCallback = (MediationAdCallback) target;
                AdError adError = (AdError) payload;
                // The checks run in order, and the first matching callback subtype gets
                // onAdFailedToShow. A callback of none of these three types gets no call at all.
                if (mediationAdCallback instanceof MediationAppOpenAdCallback) {
                    ((MediationAppOpenAdCallback) mediationAdCallback).onAdFailedToShow(adError);
                    return;
                }
                if (mediationAdCallback instanceof MediationInterstitialAdCallback) {
                    ((MediationInterstitialAdCallback) mediationAdCallback).onAdFailedToShow(adError);
                    return;
                }
                if (mediationAdCallback instanceof MediationRewardedAdCallback) {
                    ((MediationRewardedAdCallback) mediationAdCallback).onAdFailedToShow(adError);
                    return;
                }
                return;
            }
            case 7: {
                com.velvovik.internal.mediation.MediationRequest mediationRequest = (com.velvovik.internal.mediation.MediationRequest) target;
                // The floor is applied before the request finishes.
                mediationRequest.applyFloor(((com.velvovik.internal.mediation.WaterfallUnit) payload).loader.costPerMille);
                // finishRequest runs right after on the same thread, so it already sees the floor
                // taken from the unit loader's costPerMille.
                mediationRequest.finishRequest();
                return;
            }
            case 8: {
                com.velvovik.internal.content.screen.ScreenAd ownerScreenAd = (com.velvovik.internal.content.screen.ScreenAd) target;
                com.velvovik.internal.content.CasContentAd adContent = (com.velvovik.internal.content.CasContentAd) payload;
                try {
                    // Without a holder there is nothing to notify and the case ends quietly.
                    // Otherwise the shown content is sent to the bridge wrapped in a
                    // CASBridgeImpression.
                    MultiPurposeHolder unityAd = ownerScreenAd.getUnityAd();
                    if (unityAd != null) {
                        com.velvovik.plugin.unity.UnityBridge.send(unityAd, 3, new CASBridgeImpression(adContent), 0);
                    }
                    return;
                }
                catch (AssertionError error) {
                    // AssertionError is rethrown ahead of the Throwable catch so assertion
                    // failures still surface. Cases 12, 13 and 18 use the same pattern, where
                    // every other failure is logged with its stack trace and swallowed.
                    throw error;
                }
                catch (Throwable error) {
                    com.velvovik.internal.services.Logger2.log(6, ownerScreenAd, "On Ad Shown " + Log.getStackTraceString(error));
                    return;
                }
            }
            case 9: {
                ((com.velvovik.internal.content.screen.ScreenAd) target).onAdEvent((com.velvovik.mediation.core.AdRevenueTarget) payload);
                return;
            }
            case 10: {
                com.velvovik.internal.content.nativead.BaseAdLoader baseAdLoader = (com.velvovik.internal.content.nativead.BaseAdLoader) target;
                com.velvovik.mediation.core.AdLoadListener2 listener = (com.velvovik.mediation.core.AdLoadListener2) payload;
                try {
                    // The listener is told only when the unit id is non-empty. An empty id returns
                    // without any call.
                    if (baseAdLoader.unitId.length() > 0) {
                        ((com.velvovik.mediation.core.MainThreadLoader) listener).execute(baseAdLoader);
                    }
                    return;
                }
                catch (ActivityNotFoundException error) {
                    // A missing Activity is reported as AdError2 with code 0. Any other failure,
                    // including one thrown by execute, becomes a ContentError that keeps the
                    // original cause.
                    baseAdLoader.reportError(new AdError2(0, "Required context (Activity) not found"));
                    return;
                }
                catch (Throwable error) {
                    baseAdLoader.reportError(new com.velvovik.internal.content.ContentError("Loader UI exception", error));
                    return;
                }
            }
            case 11: {
                com.velvovik.internal.mediation.MultiTaskHolder contentHolder = (com.velvovik.internal.mediation.MultiTaskHolder) target;
                com.velvovik.internal.content.LoadQueue contentHandler = (com.velvovik.internal.content.LoadQueue) payload;
                // The holder's target is the content to load. Its adapter is looked up, or
                // created, by the content request's ad tag, and then the queue loads the pair.
                com.velvovik.internal.content.AbstractAdContent content = (com.velvovik.internal.content.AbstractAdContent) contentHolder.target;
                MainAdAdapter adapter = com.velvovik.internal.main.AdsRegistry.getOrCreate(content.adRequest.adTag);
                contentHandler.load(content, adapter);
                return;
            }
            case 12: {
                com.velvovik.internal.content.AbstractAdContent abstractAdContent = (com.velvovik.internal.content.AbstractAdContent) target;
                AdError2 adError2 = (AdError2) payload;
                // Marks the failure dispatch; reset afterwards unless a listener changed the state
                abstractAdContent.loadMode = 5;
                // Listener errors are caught and not thrown, so the loadMode check below always
                // runs.
                try {
                    abstractAdContent.onAdFailedToLoad(adError2);
                }
                catch (AssertionError error) {
                    throw error;
                }
                catch (Throwable error) {
                    com.velvovik.internal.services.Logger2.log(6, abstractAdContent, "On Ad Failed " + Log.getStackTraceString(error));
                }
                // Example: loadMode is 5 before the call. If the listener leaves it alone it
                // becomes 0, but if the listener set it to 2, the 2 is kept.
                if (abstractAdContent.loadMode == 5) {
                    abstractAdContent.loadMode = 0;
                }
                return;
            }
            case 13: {
                com.velvovik.internal.content.AbstractAdContent abstractAdContent = (com.velvovik.internal.content.AbstractAdContent) target;
                com.velvovik.internal.content.CasContentAd adContent = (com.velvovik.internal.content.CasContentAd) payload;
                try {
                    // Errors from onAdRequest are logged under the label "On Ad Impression" and
                    // are not rethrown.
                    abstractAdContent.onAdRequest(adContent);
                    return;
                }
                catch (AssertionError error) {
                    throw error;
                }
                catch (Throwable error) {
                    com.velvovik.internal.services.Logger2.log(6, abstractAdContent, "On Ad Impression " + Log.getStackTraceString(error));
                    return;
                }
            }
            case 14: {
                ((com.velvovik.internal.integration.IntegrationReport) target).adapters.add((com.velvovik.internal.integration.AdapterIntegration) payload);
                return;
            }
            case 15: {
                com.velvovik.internal.content.nativead.BaseAdLoader baseAdLoader = (com.velvovik.internal.content.nativead.BaseAdLoader) target;
                // The payload source is wrapped in a new integration request, which is reported as
                // loaded with a null second argument.
                com.velvovik.internal.integration.i integrationRequest = new com.velvovik.internal.integration.i((com.velvovik.mediation.core.AdRequestSource) payload);
                baseAdLoader.onAdLoaded(integrationRequest, null);
                return;
            }
            case 16: {
                ((com.velvovik.internal.services.a) target).f((com.velvovik.mediation.core.AdRevenueTarget) payload);
                return;
            }
            case 17: {
                com.velvovik.internal.services.ImageLoadCall imageLoader = (com.velvovik.internal.services.ImageLoadCall) target;
                Bitmap loadedBitmap = (Bitmap) payload;
                // Each guard returns silently: there is no bitmap, the view reference yields null,
                // or the view's tag now names a different load call, meaning another request owns
                // that view.
                if (loadedBitmap == null) return;
                ImageView imageView = imageLoader.view.get();
                if (imageView == null) return;
                if (imageView.getTag(R.id.cas_image_loader_call_tag) != imageLoader) return;
                imageView.setImageBitmap(loadedBitmap);
                // Clearing the tag means any later delivery from this same call fails the identity
                // check above and leaves the view untouched.
                imageView.setTag(R.id.cas_image_loader_call_tag, null);
                return;
            }
            case 18: {
                com.velvovik.internal.services.ImageLoadCall imageLoader = (com.velvovik.internal.services.ImageLoadCall) target;
                Uri uri = (Uri) payload;
                try {
                    // The URI is opened through the application context's content resolver. A null
                    // stream skips decoding and leaves bitmap null.
                    InputStream inputStream = com.velvovik.internal.services.Logger2.contextService.application.getApplicationContext().getContentResolver().openInputStream(uri);
                    if (inputStream != null) {
                        Bitmap decoded;
                        try {
                            decoded = BitmapFactory.decodeStream(inputStream);
                        }
                        catch (Throwable error) {
                            // Close the stream, keeping the decode failure as the primary error
                            kotlin.io.CloseableKt.closeFinally(inputStream, error);
                            throw error;
                        }
                        // On success the stream is closed here. decodeStream can itself return
                        // null for undecodable data, and that null is delivered as is.
                        inputStream.close();
                        bitmap = decoded;
                    }
                }
                catch (AssertionError error) {
                    throw error;
                }
                catch (Throwable error) {
                    com.velvovik.internal.services.Logger2.log(6, imageLoader, "Failed load file " + Log.getStackTraceString(error));
                }
                // Every path except a rethrown AssertionError reaches this call, so the load call
                // always gets either a bitmap or null.
                imageLoader.deliver(bitmap);
                return;
            }
            case 19: {
                ((com.velvovik.internal.mediation.ActivityContext) target).attach((Application) payload);
                return;
            }
            // Cases 20 to 28 pass target and payload, in that order, as the two arguments of one
            // static helper. Nothing is done here beyond the casts.
            case 20: {
                AccessTokenManager.e((AccessTokenManager) target, (AccessToken.AccessTokenRefreshCallback) payload);
                return;
            }
            case 21: {
                GraphRequest.Companion.a((ArrayList) target, (GraphRequestBatch) payload);
                return;
            }
            case 22: {
                ProgressOutputStream.b((GraphRequestBatch.OnProgressCallback) target, (ProgressOutputStream) payload);
                return;
            }
            case 23: {
                AppEventQueue.d((AccessTokenAppIdPair) target, (AppEvent) payload);
                return;
            }
            case 24: {
                AppEventQueue.a((AccessTokenAppIdPair) target, (SessionEventsState) payload);
                return;
            }
            case 25: {
                AppEventsLoggerImpl.Companion.b((Context) target, (AppEventsLoggerImpl) payload);
                return;
            }
            case 26: {
                Task.Companion.b((ScheduledFuture) target, (TaskCompletionSource) payload);
                return;
            }
            case 27: {
                InMobiBanner.a((InMobiBanner) target, (kotlin.jvm.functions.Function0) payload);
                return;
            }
            case 28: {
                Bi.a((kotlin.jvm.functions.Function1) target, (Ai) payload);
                return;
            }
        }
        // Reached only for type codes outside 0 to 28, because the switch has no default and every
        // case returns.
        Ej.d((Ej) target, (String) payload);
    }
}
