/*
 * Wraps one target object and an int kind so a single class can serve many different callback and
 * function interfaces. Most methods cast target to the type their interface expects and forward
 * the call, so the target must match the interface the instance is handed to, or a
 * ClassCastException follows. Only a_5, apply, score and execute read kind, to choose between two
 * branches; the rest ignore it. A few methods hold their own logic: decoder scoring,
 * time-to-sample mapping, refresh-rate timing and two event-store operations.
 */
package unnamed;

import android.app.usage.UsageStatsManager;
import android.database.sqlite.SQLiteDatabase;
import android.view.Display;
import android.webkit.WebView;

import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;
import com.applovin.shadow.okhttp3.internal.Util;
import com.facebook.internal.ImageRequest;
import com.facebook.internal.ImageResponse;
import com.facebook.login.widget.ProfilePictureView;
import com.google.ads.mediation.moloco.MolocoMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.tasks.OnSuccessListener;
import com.ironsource.adapters.yandex.YandexAdapter;
import com.mbridge.msdk.config.component.vc.VCCpt;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.MolocoBidTokenListener;
import com.tenjin.android.TenjinSDK;
import com.tenjin.android.store.TenjinDatasource;
import com.yandex.mobile.ads.common.InitializationListener;
import com.ysocorp.ysonetwork.http.YNHttpClient;
import com.zmaticoo.sdk.base.common.MaticooInnerActivity;
import com.zmaticoo.sdk.flow.components.VastCompanionComponent;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.K2;
import io.appmetrica.analytics.impl.U5;
import io.appmetrica.analytics.impl.Ue;
import io.appmetrica.analytics.impl.Ve;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.chromium.net.impl.JavaUrlRequestUtils;
import org.chromium.net.impl.VersionSafeCallbacks;

import sg.bigo.ads.b1.K;

public final class CallbackAdapter implements CriticalSection, JavaUrlRequestUtils.CheckedRunnable, sg.bigo.ads.U.h, FunctionWithThrowable,
      com.zmaticoo.sdk.base.common.webview.s, DecoderScorer, DecoderFilter, MolocoBidTokenListener, ImageRequest.Callback, EventConsumer,
      TenjinDatasource.TenjinCallback, ActivationBarrierCallback, Ve, SampleIndexMapper, ProviderFactory, EventListener.Factory,
      com.mbridge.msdk.config.activity.backdispatcher.b, com.zmaticoo.sdk.flow.model.c, OnSuccessListener, InitializationListener,
      com.mbridge.msdk.config.component.info.provider.listener.a, yads.b2, yads.r50, ValueFunction,
      com.zmaticoo.sdk.video.exo.mediacodec.a0 {
    /**
     * Selects the branch in a_5, apply, score and execute; each of those sends every value other
     * than its one named case to its default branch.
     */
    public final int kind;
    /**
     * Receiver of the forwarded calls; its required type depends on which interface method is
     * invoked.
     */
    public final Object target;

    public CallbackAdapter(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public int a_8(final Object o) {
        return com.zmaticoo.sdk.video.exo.mediacodec.b0.a((com.zmaticoo.sdk.video.exo.n0)this.target,
                (com.zmaticoo.sdk.video.exo.mediacodec.p)o);
    }

    @Override
    public String a(final String s) {
        return ((K)this.target).a(s);
    }

    @Override
    public Provider provide(final ProviderContext context) {
        final Provider provider = (Provider)this.target;
        // getClass() throws NullPointerException on a null target; the same target is returned
        // whatever context is passed, and the context is not read.
        provider.getClass();
        return provider;
    }

    @Override
    public void a_5() {
        // Kind 19 runs VCCpt.i; every other kind runs yads.a04.b.
        switch (this.kind) {
            default:
                yads.a04.b((yads.a04)this.target);
                break;
            case 19:
                VCCpt.i((VCCpt)this.target);
                break;
        }
    }

    @Override
    public void a(final WebView webView, final int n) {
        ((MaticooInnerActivity)this.target).a(webView, n);
    }

    @Override
    public void a(final String s, final Object o) {
        ((VastCompanionComponent)this.target).a(s, o);
    }

    @Override
    public void a(final Map map) {
        com.mbridge.msdk.config.component.info.provider.a.a((com.mbridge.msdk.config.component.info.provider.a)this.target, map);
    }

    @Override
    public boolean a() {
        return Ue.b((String[])this.target);
    }

    @Override
    public void accept(final Object o) {
        ((Request)this.target).onEvent((RequestEvent)o);
    }

    @Override
    public Object apply(final Object o) {
        // Kind 4 passes a UsageStatsManager to K2.b; any other kind passes an m5 with the
        // AdLoadTask target to B.
        switch (this.kind) {
            default:
                return com.applovin.impl.sdk.ad.b.B((AdLoadTask)this.target, (com.applovin.impl.m5)o);
            case 4:
                return K2.b((io.appmetrica.analytics.impl.s2)this.target, (UsageStatsManager)o);
        }
    }

    @Override
    public int score(final Object o) {
        switch (this.kind) {
            default: {
                final DataSourceFactory factory = (DataSourceFactory)this.target;
                final CodecInfo info = (CodecInfo)o;
                final String mimeType = info.mimeType;
                // Scores 1 only when both hold: the codec's MIME type equals the factory's MIME
                // type or its alternative, and the codec reports support with the false flag. A
                // matching MIME type without support still scores 0.
                return (mimeType.equals(factory.mimeType) || mimeType.equals(MimeTypeResolver.alternativeMimeType(factory)))
                        && info.isSupported(factory, false) ? 1 : 0;
            }
            // Kind 6 returns 1 if the candidate supports the held format, 0 if not, and -1 when
            // the query throws, so a failed query is told apart from a plain no.
            case 6:
                try {
                    if (((CodecCandidate)o).supports((FormatHolder)this.target)) {
                        return 1;
                    }
                }
                catch (final DecoderQueryException e) {
                    return -1;
                }
                return 0;
        }
    }

    @Override
    public long timeUsToSampleIndex(final long timeUs) {
        final StreamMetadata metadata = (StreamMetadata)this.target;
        // Multiplies before dividing so sub-second time is kept, then clamps to the last valid
        // index. Example: 44100 Hz at 500000 us gives 22050; with 10000 samples that clamps to
        // 9999, and a negative time clamps to 0.
        return MathUtils.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L);
    }

    @Override
    public EventListener create(final Call call) {
        return Util.a((EventListener)this.target, call);
    }

    public void updateRefreshRate(final Display display) {
        final FrameReleaseTimer timer = (FrameReleaseTimer)this.target;
        timer.getClass();
        if (display != null) {
            // The period is 1e9 ns divided by the refresh rate, and the offset is 80% of it in
            // integer arithmetic. Example: 60 Hz gives 16666666 ns and an offset of 13333332 ns.
            timer.vsyncOffsetNs = (timer.refreshPeriodNs = (long)(1.0E9 / display.getRefreshRate())) * 80L / 100L;
            return;
        }
        Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display, both fields get the same fixed constant instead of a computed period.
        timer.refreshPeriodNs = -9223372036854775807L;
        timer.vsyncOffsetNs = -9223372036854775807L;
    }

    @Override
    public void e() {
        yads.an2.b((yads.wn)this.target);
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            default: {
                final RescheduleTask task = (RescheduleTask)this.target;
                // Reads the entries inside one store transaction, then schedules each one after it
                // with the arguments 1 and false.
                for (final ContextEntry entry : (Iterable<ContextEntry>)((EventStore)task.eventStore).runInTransaction(new StoreFunction(18))) {
                    ((UploadScheduler)task.scheduler).schedule(entry, 1, false);
                }
                return null;
            }
            case 16: {
                final EventStore store = (EventStore)((UploadJob)this.target).eventStore;
                final SQLiteDatabase database = store.getDatabase();
                // endTransaction in finally commits only if setTransactionSuccessful was reached,
                // so a failing statement rolls back the delete together with the timestamp update.
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The current clock time is concatenated straight into the SQL as the new
                    // last_metrics_upload_ms value.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                    return null;
                }
                finally {
                    database.endTransaction();
                }
            }
        }
    }

    @Override
    public void onBidTokenResult(final String s, final MolocoAdError.ErrorType errorType) {
        final SignalCallbacks signalCallbacks = (SignalCallbacks)this.target;
        final AdapterCompanion companion = MolocoMediationAdapter.Companion;
        // The token is null-checked first, so a null token throws even when an error type is
        // present.
        s.getClass();
        // A non-null error type means failure: its code and description go into an AdError with
        // the domain string shown. Only a null error type reports the token as success.
        if (errorType != null) {
            signalCallbacks.onFailure(new AdError(errorType.getErrorCode(), errorType.getDescription(), "com.moloco.sdk"));
            return;
        }
        ((SignalCallbacks)this.target).onSuccess(s);
    }

    @Override
    public void onCompleted(final ImageResponse imageResponse) {
        ProfilePictureView.a((ProfilePictureView)this.target, imageResponse);
    }

    @Override
    public void onEventsLoaded(final List list) {
        TenjinSDK.a((TenjinSDK)this.target, list);
    }

    @Override
    public void onInitializationCompleted() {
        YandexAdapter.a((YandexAdapter)this.target);
    }

    @Override
    public void onSuccess(final Object o) {
        YNHttpClient.a((YNHttpClient)this.target, (Void)o);
    }

    @Override
    public void onWaitFinished() {
        U5.a((U5)this.target);
    }

    /**
     * An IOException from close propagates to the caller of run.
     */
    @Override
    public void run() throws IOException {
        ((VersionSafeCallbacks.UploadDataProviderWrapper)this.target).close();
    }
}
