/*
 * Packs many small one-argument callbacks into one Function1 class: each instance holds a kind
 * number and a target, and invoke switches on the kind, casts the argument and the target to the
 * types that branch expects, and runs that one step. Many branches are completion handlers that
 * take a Throwable, null on normal completion, and close, complete or cancel their target. Others
 * build serial descriptors, encode a byte, format map or collection entries, or route ad
 * callbacks. Branches that act in place return Unit.INSTANCE, the rest return a computed or
 * delegated value, and anything thrown leaves through sneakyThrow unchanged.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

import android.content.Context;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.applovin.mediation.adapter.MaxAdapter;
import com.solrivia.ads.adapter.applovin.SolriviaMediationAdapter;
import com.solrivia.mobile.ads.AdService;
import com.solrivia.mobile.ads.AdSize;
import com.solrivia.mobile.ads.AdView;
import com.solrivia.mobile.bannerads.BannerSplitBidController;
import com.solrivia.mobile.interstitialads.InterstitialAdBase;
import com.solrivia.mobile.js.AndroidJavaScriptEngine;
import com.solrivia.mobile.ktx.ContextKt;
import com.solrivia.mobile.js.modules.FetchHttpClientKt;
import com.solrivia.mobile.js.modules.InFlightRequests;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.firebase.datastorage.JavaDataStorage;
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer;
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource;
import com.unity3d.ads.core.data.datasource.CachedFIdDataSource;
import com.unity3d.ads.core.domain.events.AdRevenueObserver;
import com.unity3d.ads.core.domain.events.LifecycleEventObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.util.logging.KtorSimpleLoggerJvmKt;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.json.JsonElement;
import org.slf4j.Logger;

public final class DelegatingFunction implements Function1<Object, Object> {
    /**
     * Selects the branch of invoke; any value outside 0 through 28 falls to the default branch,
     * which builds a three-element descriptor.
     */
    public final int kind;
    /**
     * The object the chosen branch works on; its real type depends on kind, and a mismatch shows
     * up only as a ClassCastException when invoke runs.
     */
    public final Object target;

    /**
     * The caller must pair kind with a target of the type that branch casts to; nothing is checked
     * here.
     */
    public DelegatingFunction(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    /**
     * Fixes kind 26, so invoke later calls f(null) on the given target; the second argument is not
     * stored.
     */
    public DelegatingFunction(vq2 vq2, uq2 uq2) {
        this.kind = 26;
        this.target = vq2;
    }

    /**
     * The argument's type also depends on kind: a Throwable for the completion handlers, a
     * descriptor builder for 28 and the default, and a String, Byte, Map.Entry or other value
     * elsewhere.
     */
    @Override
    public final Object invoke(Object object) {
        try {
            switch (this.kind) {
                case 28: {
                    Unit coroutineSuspended = Unit.INSTANCE;
                    ClassSerialDescriptorBuilder v50 = (ClassSerialDescriptorBuilder)object;
                    // getClass only forces a NullPointerException when the builder is null, before
                    // any element is added.
                    v50.getClass();
                    v50.element("type", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(), CollectionsKt.emptyList(), false);
                    n53 n53 = (n53)this.target;
                    // The value element gets a contextual descriptor named after the simple name
                    // of the class in the target's a field; for a class named Shape the serial
                    // name is "kotlinx.serialization.Polymorphic<Shape>". The target's b list then
                    // becomes the class annotations.
                    v50.element("value", SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + n53.a.getSimpleName() + ">", SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE), CollectionsKt.emptyList(), false);
                    List list = n53.b;
                    list.getClass();
                    v50.setAnnotations(list);
                    return coroutineSuspended;
                }
                case 27: {
                    Unit coroutineSuspended = Unit.INSTANCE;
                    Throwable throwable = (Throwable)object;
                    rg3 rg3 = (rg3)this.target;
                    // A null target makes this callback do nothing; the throwable is ignored
                    // whether or not the work failed.
                    if (rg3 != null) {
                        rg3.close();
                    }
                    return coroutineSuspended;
                }
                case 26: {
                    Unit coroutineSuspended = Unit.INSTANCE;
                    Throwable throwable = (Throwable)object;
                    vq2 vq2 = (vq2)this.target;
                    // Runs the same way on success and failure, always passing null to f.
                    vq2.f(null);
                    return coroutineSuspended;
                }
                case 25: {
                    return LifecycleEventObserver.a((LifecycleEventObserver)this.target, (Throwable)object);
                }
                case 24: {
                    return JavaDataStorage.a((JavaDataStorage)this.target, (Context)object);
                }
                case 23: {
                    // The split-bid flow's failure goes to the ad's onFailed, read when it fires.
                    Function1 onFailed = ((InterstitialAdBase)this.target).getOnFailed();
                    if (onFailed != null) onFailed.invoke(object);
                    return Unit.INSTANCE;
                }
                case 22: {
                    Unit coroutineSuspended = Unit.INSTANCE;
                    Throwable throwable = (Throwable)object;
                    fq1 fq1 = (fq1)this.target;
                    CompletableJob n34 = fq1.e;
                    n34.getClass();
                    // A null throwable means normal completion, so the job completes; otherwise
                    // the same cause is passed on, so anything waiting on the job sees that
                    // failure.
                    if (throwable == null) {
                        n34.complete();
                    } else {
                        n34.completeExceptionally(throwable);
                    }
                    return coroutineSuspended;
                }
                case 21: {
                    Unit coroutineSuspended = Unit.INSTANCE;
                    Throwable throwable = (Throwable)object;
                    qv0 qv0 = (qv0)this.target;
                    qv0.b();
                    return coroutineSuspended;
                }
                case 20: {
                    Unit coroutineSuspended = Unit.INSTANCE;
                    Throwable throwable = (Throwable)object;
                    CompletableJob o12 = (CompletableJob)this.target;
                    // The logger is looked up on every call, under the HTTP client engine's name.
                    Logger eb2 = KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.engine.HttpClientEngine");
                    // An engine failure cancels the request job with that cause; normal engine
                    // completion only completes the request job, which still waits for its own
                    // children.
                    if (throwable != null) {
                        eb2.trace("Cancelling request because engine Job failed with error: " + throwable);
                        JobKt.cancel(o12, "Engine failed", throwable);
                        return coroutineSuspended;
                    } else {
                        eb2.trace("Cancelling request because engine Job completed");
                        o12.complete();
                        return coroutineSuspended;
                    }
                }
                case 19: {
                    Unit coroutineSuspended = Unit.INSTANCE;
                    Throwable throwable = (Throwable)object;
                    po1 po1 = (po1)this.target;
                    po1.close();
                    return coroutineSuspended;
                }
                case 18: {
                    Unit coroutineSuspended = Unit.INSTANCE;
                    eo1 eo1 = (eo1)object;
                    xo1 xo1 = (xo1)this.target;
                    eo1.getClass();
                    zd0 zd0 = (zd0)eo1.k.a(yo1.a, new w2(25));
                    // Looks up the target's key in eo1.m.b for a Function1 that must be present,
                    // since getClass throws on null; the target builds a value from it, hands that
                    // value and eo1 to r, then the value is stored in zd0 under the same key.
                    Object object1 = eo1.m.b.get(xo1.getKey());
                    object1.getClass();
                    Object object2 = xo1.i((Function1)object1);
                    xo1.r(object2, eo1);
                    zd0.f(xo1.getKey(), object2);
                    return coroutineSuspended;
                }
                case 17: {
                    Unit coroutineSuspended = Unit.INSTANCE;
                    String string = (String)object;
                    string.getClass();
                    // Appends each string to the target list in call order; a null string throws
                    // before the list changes.
                    ArrayList arrayList = (ArrayList)this.target;
                    arrayList.add(string);
                    return coroutineSuspended;
                }
                case 16: {
                    FetchHttpClientKt.trackInFlight((InFlightRequests)this.target, (ClientPluginBuilder)object);
                    return Unit.INSTANCE;
                }
                case 15: {
                    Unit coroutineSuspended = Unit.INSTANCE;
                    Throwable throwable = (Throwable)object;
                    CompletableJob o12 = (CompletableJob)this.target;
                    // Completes the job whether or not a throwable arrived; the cause is not
                    // forwarded.
                    o12.complete();
                    return coroutineSuspended;
                }
                case 14: {
                    Unit coroutineSuspended = Unit.INSTANCE;
                    gq0 gq0 = (gq0)object;
                    com.moloco.sdk.internal.http.a a = (com.moloco.sdk.internal.http.a)this.target;
                    gq0.getClass();
                    // A null argument throws before the target's invoke is reached.
                    a.invoke(gq0);
                    return coroutineSuspended;
                }
                case 13: {
                    Unit coroutineSuspended = Unit.INSTANCE;
                    Byte b = (Byte)object;
                    byte by = b;
                    StringBuilder stringBuilder = (StringBuilder)this.target;
                    // Encodes one byte: space (32) becomes "%20", a byte found in either f80 set
                    // is appended as its own character, and any other byte is appended as f80.g
                    // returns it. Space is tested first, so it is never kept as a literal
                    // character even if a set holds it.
                    if (by == 32) {
                        stringBuilder.append("%20");
                        return coroutineSuspended;
                    }
                    if (f80.allowedBytes.contains(b) || f80.c.contains(b)) {
                        stringBuilder.append((char)by);
                        return coroutineSuspended;
                    }
                    stringBuilder.append(f80.g(by));
                    return coroutineSuspended;
                }
                case 12: {
                    return CachedFIdDataSource.a((CachedFIdDataSource)this.target, (Throwable)object);
                }
                case 11: {
                    Unit coroutineSuspended = Unit.INSTANCE;
                    String string = (String)object;
                    MaxAdapter.OnCompletionListener onCompletionListener = (MaxAdapter.OnCompletionListener)this.target;
                    // Boolean.parseBoolean gives true only for "true" in any letter case, and
                    // false for null or any other text. Initialization is then reported as
                    // successful with an empty message, whatever the string held.
                    SolriviaMediationAdapter.optimisticLoad = Boolean.parseBoolean(string);
                    Log.i("SolriviaMediationAdapter", "applovin_optimistic_load=" + SolriviaMediationAdapter.optimisticLoad);
                    onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, "");
                    return coroutineSuspended;
                }
                case 10: {
                    // A banner creative's AdChoices link opens outside the app.
                    ContextKt.openExternalLink(((AdView)this.target).getContext(), (String)object);
                    return Unit.INSTANCE;
                }
                case 9: {
                    // A won banner bid is shown at the requested size, 320x50 when none was given.
                    AdService.LoadParams loadParams = (AdService.LoadParams)this.target;
                    AdSize adSize = loadParams.getAdSize() != null ? loadParams.getAdSize() : AdSize.Companion.getBANNER_320x50();
                    return new BannerSplitBidController.ShowDescriptor(adSize, (AdService.Result.Success)object);
                }
                case 8: {
                    // The split-bid flow's failure goes to the controller's onFailed, read when it fires.
                    Function1 onFailed = ((BannerSplitBidController)this.target).getOnFailed();
                    if (onFailed != null) onFailed.invoke(object);
                    return Unit.INSTANCE;
                }
                case 7: {
                    // The engine has not started within its cold-start wait.
                    ((AndroidJavaScriptEngine)this.target).logCritical("engine-cold-start-timeout", "not started after " + object + " ms");
                    return Unit.INSTANCE;
                }
                case 6: {
                    return AndroidJavaScriptEngine.g((CancellableContinuation<String>)this.target, (String)object);
                }
                case 5: {
                    return AndroidFullscreenWebViewAdPlayer.b((AndroidFullscreenWebViewAdPlayer)this.target, (Throwable)object);
                }
                case 4: {
                    return AndroidAppSetIdDataSource.b((AndroidAppSetIdDataSource)this.target, (AppSetIdInfo)object);
                }
                case 3: {
                    return AdRevenueObserver.a((AdRevenueObserver)this.target, (Throwable)object);
                }
                case 2: {
                    AbstractMap v13 = (AbstractMap)this.target;
                    Map.Entry entry = (Map.Entry)object;
                    entry.getClass();
                    StringBuilder stringBuilder = new StringBuilder();
                    Object key = entry.getKey();
                    // Formats an entry as key=value, writing "(this Map)" wherever the key or
                    // value is the map itself, so a map that holds itself does not recurse without
                    // end; an entry a to 1 gives "a=1".
                    StringBuilder stringBuilder1 = stringBuilder.append(key == v13 ? "(this Map)" : String.valueOf(key)).append('=');
                    Object value = entry.getValue();
                    return stringBuilder1.append(value != v13 ? String.valueOf(value) : "(this Map)").toString();
                }
                case 1: {
                    Unit coroutineSuspended = Unit.INSTANCE;
                    JsonElement b = (JsonElement)object;
                    w32 w32 = (w32)this.target;
                    b.getClass();
                    // The last string in the target's c list names the element; an empty list
                    // makes CollectionsKt.last throw NoSuchElementException.
                    w32.N((String)CollectionsKt.last(w32.c), b);
                    return coroutineSuspended;
                }
                case 0: {
                    AbstractCollection u = (AbstractCollection)this.target;
                    // Same self-reference guard as the map entry branch, applied to one collection
                    // element.
                    return object == u ? "(this Collection)" : String.valueOf(object);
                }
                default: {
                    Unit coroutineSuspended = Unit.INSTANCE;
                    ke4 ke4 = (ke4)this.target;
                    ClassSerialDescriptorBuilder v50 = (ClassSerialDescriptorBuilder)object;
                    v50.getClass();
                    // The three elements take their descriptors from the target's a, b and c in
                    // that order, so element indexes 0, 1 and 2 match first, second and third.
                    v50.element("first", ke4.a.getDescriptor(), CollectionsKt.emptyList(), false);
                    v50.element("second", ke4.b.getDescriptor(), CollectionsKt.emptyList(), false);
                    v50.element("third", ke4.c.getDescriptor(), CollectionsKt.emptyList(), false);
                    return coroutineSuspended;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the
            // original throwable reaches the caller without a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those from close()) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and even a checked exception
        // passes through as it is.
        throw (T) thrown;
    }
}
