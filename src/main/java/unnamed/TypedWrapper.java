/*
 * Implements many unrelated callback interfaces by forwarding each call to target, cast to
 * whatever that callback needs, so a caller must pair the right type and target with the interface
 * it later calls. The constructors fix both final fields: the float constructor builds an
 * animation spec with type 4, the int constructor builds a byte reader for type 13 or a barcode
 * writer otherwise, the JS constructor uses type 20, forChar builds a character splitter with type
 * 0, and the general constructor takes both as given. Methods shared by several roles
 * (onEventReceived, handleResult, onError, get) switch on type; the others assume a single target
 * kind.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzt;
import com.google.android.gms.ads.internal.util.client.zzv;
import com.google.android.gms.ads.internal.util.zzbt;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zabu;
import com.google.android.gms.common.util.Predicate;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;

// Shared adapter: {@code type} selects what {@code target} holds and how the
// callbacks that several roles have in common behave.
public final class TypedWrapper implements DismissHandler, MenuStateCallback, BarcodeEncoder, VectorAnimationSpec, OnSuccessListener, ItemRemovalListener, zabu, SampleIndexMapper, VolumeListener, SubtitleParser, TimingRecorder, UserMessagingPlatform.OnConsentFormLoadSuccessListener, JsReferenceCallback, Predicate, ResultCallback, InstanceSupplier, EventDispatcher
{
    /**
     * Picks the branch in the switch-based methods; any value a switch does not list falls to its
     * default branch.
     */
    public final int type;
    /**
     * Most methods cast this without a check, so a mismatched target shows up as a
     * ClassCastException on first use, not at construction.
     */
    public final Object target;
    
    /**
     * A non-null sd selects ThresholdFloatSpec, built from both value and sd; a null sd falls back
     * to PlainFloatSpec with value alone. Either one is wrapped in the VectorizedFloatSpec that
     * the animation methods cast target to.
     */
    public TypedWrapper(final float value, final AnimationValues sd) {
        super();
        this.type = 4;
        Object o;
        if (sd != null) {
            o = new ThresholdFloatSpec(value, sd);
        }
        else {
            o = new PlainFloatSpec(value);
        }
        this.target = new VectorizedFloatSpec((FloatValueSpec)o);
    }
    
    /**
     * Type 13 gets a fresh ByteReader for parseWebvttSamples; every other type gets
     * EanBarcodeWriter(0), which encodeBarcode casts target to.
     */
    public TypedWrapper(int type) {
        this.type = type;
        switch (this.type) {
            case 13: {
                this.target = new ByteReader();
                break;
            }
            default: {
                this.target = new EanBarcodeWriter(0);
                break;
            }
        }
    }
    
    /**
     * Only the reference is kept, for onJsReferenceRejected; factory is null-checked by
     * Objects.requireNonNull and then dropped.
     */
    public TypedWrapper(final JsEngineFactory factory, final JsEngineReference onJsReferenceRejectedCallback) {
        super();
        this.type = 20;
        this.target = onJsReferenceRejectedCallback;
        Objects.requireNonNull(factory);
    }
    
    public TypedWrapper(final Object target, final int type) {
        super();
        this.type = type;
        this.target = target;
    }
    
    /**
     * Wraps a SingleCharMatcher in a SplitStrategy with type 0, so tokenize can cast target to
     * SplitStrategy.
     */
    public static TypedWrapper forChar(final char match) {
        return new TypedWrapper(new SplitStrategy(new SingleCharMatcher(match)), 0);
    }
    
    @Override
    public final boolean apply(final Object o) {
        final ContentItem contentItem = (ContentItem)o;
        return contentItem instanceof ContentItemRef && ((ContentItemRef)contentItem).item.equals(this.target);
    }

    @Override
    public final void zaa(final Bundle bundle) {
        final com.google.android.gms.common.api.internal.k k = (com.google.android.gms.common.api.internal.k)this.target;
        k.o.lock();
        try {
            Bundle k2;
            if ((k2 = k.k) == null) {
                k2 = bundle;
                k.k = k2;
            }
            else if (bundle != null) {
                k2.putAll(bundle);
            }
            k.l = ConnectionResult.RESULT_SUCCESS;
            k.d();
        }
        finally {
            k.o.unlock();
        }
    }
    
    @Override
    public final void onEventReceived(final Object o) {
        // Types 25 to 27 hand target to client-error, client-state or response listeners, and any
        // other type treats it as a DisplayEvent; the listener passed in must implement the
        // interface that goes with type.
        switch (this.type) {
            case 25: {
                ((ClientErrorListener)o).onClientError((com.google.android.gms.ads.internal.client.zze)this.target);
                break;
            }
            case 26: {
                ((ClientStateListener)o).onClientState((zzt)this.target);
                break;
            }
            case 27: {
                ((ResponseListener)o).onResponse((AdResponseInfo)this.target);
                break;
            }
            default: {
                ((DisplayListener)o).onDisplayEvent((DisplayEvent)this.target);
                break;
            }
        }
    }
    
    @Override
    public final void removeItems(final ArrayList c, final boolean b) {
        c.size();
        // Items are removed only when b is true, and inside the set's own monitor, so the removal
        // cannot interleave with other code synchronized on that collection.
        if (b) {
            synchronized (((PendingItemSet)this.target).items) {
                ((PendingItemSet)this.target).items.removeAll(c);
            }
        }
    }

    @Override
    public final void setVolume(final float f) {
        final PlaybackState b = ((PlaybackController)this.target).state;
        // An equal volume returns without notifying; otherwise the value is stored and
        // notifyChanged(false) runs once. The float test is exact, so a NaN volume never matches
        // and always notifies.
        if (b.volume == f) {
            return;
        }
        b.volume = f;
        b.notifyChanged(false);
    }

    public final List tokenize(final CharSequence charSequence) {
        // getClass() rejects a null input. SplitIterator walks the input with the strategy from
        // forChar, and each piece is collected in order into a list that cannot be modified.
        charSequence.getClass();
        final SplitStrategy target = (SplitStrategy)this.target;
        final SplitIterator splitIterator = new SplitIterator(target, this, charSequence);
        final ArrayList list = new ArrayList();
        while (splitIterator.hasNext()) {
            list.add((String)splitIterator.next());
        }
        return Collections.unmodifiableList((List<?>)list);
    }
    
    @Override
    public final void zab(final ConnectionResult l) {
        final com.google.android.gms.common.api.internal.k k = (com.google.android.gms.common.api.internal.k)this.target;
        k.o.lock();
        try {
            k.l = l;
            k.d();
        }
        finally {
            k.o.unlock();
        }
    }
    
    @Override
    public final void zac(final int n, final boolean b) {
        final com.google.android.gms.common.api.internal.k k = (com.google.android.gms.common.api.internal.k)this.target;
        final Lock o = k.o;
        final Lock o2 = k.o;
        o.lock();
        // If k.n is false and k.m holds a successful result, the suspension is absorbed: k.n is
        // set and only k.g.onConnectionSuspended(n) runs, with the early return still unlocking
        // through finally. Otherwise, including a second call after an absorbed one, k.n is
        // cleared, the call goes on to k.d.zac, and k.m and k.l are reset to null.
        try {
            if (!k.n) {
                final ConnectionResult m = k.m;
                if (m != null && m.isSuccess()) {
                    k.n = true;
                    k.g.onConnectionSuspended(n);
                    return;
                }
            }
            k.n = false;
            k.d.zac(n, b);
            k.m = null;
            k.l = null;
        }
        finally {
            o2.unlock();
        }
    }

    @Override
    public final void handleResult(final Object second) {
        switch (this.type) {
            // The string result is passed along with the web view's context and afmaVersion, plus
            // the ad config's clientConfig when a config exists, or null when none does.
            case 18: {
                final String s = (String)second;
                final AdWebView webView = (AdWebView)this.target;
                zzv zzv;
                if (webView.getAdConfig() != null) {
                    zzv = webView.getAdConfig().clientConfig;
                }
                else {
                    zzv = null;
                }
                new zzbt(webView.getContext(), webView.getVersionInfo().afmaVersion, s, null, zzv).zzb();
                break;
            }
            case 24: {
                // Ignores the result's contents and only marks the request's callback as
                // succeeded; onError marks it failed.
                final AttributionResult attributionResult = (AttributionResult)second;
                ((ReportingRequest)this.target).callback.setSucceeded(true);
                break;
            }
            default: {
                final List list = (List)second;
                // The first list element must be a web view; a non-null one is posted to the
                // tracker's executor as WebViewRunnable(webView, 5). An empty list or a wrong
                // element type is caught and logged only while the OMID native display logging
                // flag is on.
                try {
                    final AdWebView webView = (AdWebView)list.get(0);
                    if (webView != null) {
                        final NativeDisplayTracker tracker = (NativeDisplayTracker)this.target;
                        tracker.getClass();
                        tracker.executor.execute(new WebViewRunnable(webView, 5));
                    }
                    return;
                }
                catch (final IndexOutOfBoundsException | ClassCastException ex) {
                    if (((Boolean)zzba.zzc().a(AdFlags.OMID_NATIVE_DISPLAY_LOGGING)).booleanValue()) {
                        com.google.android.gms.ads.internal.zzt.zzh().d("omid native display exp", ex);
                    }
                    return;
                }
            }
        }
    }
    
    @Override
    public final void onError(final Throwable t) {
        // Mirrors handleResult for each type: 24 marks the callback failed, 18 logs under the
        // attribution tag, and any other type logs under the flag like the catch branch there.
        switch (this.type) {
            default: {
                if (((Boolean)zzba.zzc().a(AdFlags.OMID_NATIVE_DISPLAY_LOGGING)).booleanValue()) {
                    com.google.android.gms.ads.internal.zzt.zzh().d("omid native display exp", t);
                }
                break;
            }
            case 24: {
                ((ReportingRequest)this.target).callback.setSucceeded(false);
                break;
            }
            case 18: {
                com.google.android.gms.ads.internal.zzt.zzh().d("DefaultGmsgHandlers.attributionReportingManager", t);
                break;
            }
        }
    }
    
    @Override
    public final void onJsReferenceRejected() {
        // Always logs the rejection; with the failure-reporting flag on, target fails with an
        // IllegalStateException and a fixed label, and otherwise it is plainly rejected.
        zze.zza("Rejecting reference for JS Engine.");
        if (((Boolean)zzba.zzc().a(AdFlags.JS_ENGINE_FAILURE_REPORTING)).booleanValue()) {
            ((JsEngineReference)this.target).failWith("SdkJavascriptFactory.createNewReference.FailureCallback", new IllegalStateException("Unable to create JS engine reference."));
        }
        else {
            ((JsEngineReference)this.target).reject();
        }
    }
    
    @Override
    public final void onSuccess(final Object result) {
        // A result that is not a FetchResult throws at the cast, yet only notifyResult() is called
        // on target.
        final ResultNotifier target = (ResultNotifier)this.target;
        final FetchResult fetched = (FetchResult)result;
        target.notifyResult();
    }
    
    @Override
    public final void parseWebvttSamples(final byte[] array, final int position, final int n, final CueConsumer output) {
        // Reads array from position over n bytes as a run of boxes, each headed by a 4-byte size
        // and a 4-byte type; reset receives position + n before the position is moved to the
        // start.
        final ByteReader reader = (ByteReader)this.target;
        reader.reset(position + n, array);
        reader.setPosition(position);
        final ArrayList list = new ArrayList();
        while (reader.bytesLeft() > 0) {
            ParserChecks.require("Incomplete Mp4Webvtt Top Level box header found.", reader.bytesLeft() >= 8);
            // The size field counts the 8-byte header, so a size of 24 leaves 16 payload bytes.
            int remaining = reader.readInt() - 8;
            // Only boxes of this type become cues; every other box is skipped by its payload size.
            if (reader.readInt() == 1987343459) {
                CharSequence text = null;
                SubtitleCueBuilder cueBuilder = null;
                int payloadSize;
                // Child boxes are read until the parent payload is used up, taking each child's
                // header and payload off remaining; every payload is decoded as UTF-8 before its
                // type is checked.
                for (; remaining > 0; remaining -= payloadSize) {
                    ParserChecks.require("Incomplete vtt cue box header found.", remaining >= 8);
                    final int boxSize = reader.readInt();
                    final int boxType = reader.readInt();
                    remaining -= 8;
                    payloadSize = boxSize - 8;
                    final String payload = new String(reader.data, reader.position, payloadSize, StandardCharsets.UTF_8);
                    reader.skipBytes(payloadSize);
                    // One child type holds cue settings, parsed into a builder; another holds cue
                    // text, trimmed and parsed; other children are skipped. A later child of the
                    // same type replaces an earlier one.
                    if (boxType == 1937011815) {
                        final CueInfoBuilder cueInfo = new CueInfoBuilder();
                        CueTextParser.parseCueSettings(payload, cueInfo);
                        cueBuilder = cueInfo.toCueBuilder();
                    }
                    else if (boxType == 1885436268) {
                        text = CueTextParser.parseCueText(null, payload.trim(), Collections.emptyList());
                    }
                }
                // Missing text becomes an empty string, so each matching box yields exactly one
                // cue even with no children; without a settings child, a default CueInfoBuilder
                // supplies the cue.
                if (text == null) {
                    text = "";
                }
                SubtitleCue cue;
                if (cueBuilder != null) {
                    cueBuilder.text = text;
                    cueBuilder.attachment = null;
                    cue = cueBuilder.build();
                }
                else {
                    final CueInfoBuilder cueInfo = new CueInfoBuilder();
                    cueInfo.text = text;
                    cue = cueInfo.toCueBuilder().build();
                }
                list.add(cue);
            }
            else {
                reader.skipBytes(remaining);
            }
        }
        // All cues go out in one TimedCues with the same fixed constant for both time fields;
        // input with no matching boxes still delivers an empty list.
        output.accept(new TimedCues((List)list, -9223372036854775807L, -9223372036854775807L));
    }
    
    @Override
    public final void recordEvent(final int n, final long n2, final String s) {
        ((LatencyReporter)this.target).reportEvent(n, System.currentTimeMillis() - n2, null, null, s);
    }
    
    @Override
    public final void recordTiming(final int n, final long n2) {
        ((LatencyReporter)this.target).reportLatency(n, System.currentTimeMillis() - n2);
    }
    
    @Override
    public final AnimationValues combine(final AnimationValues sd, final AnimationValues sd2, final AnimationValues sd3) {
        sd.getClass();
        sd2.getClass();
        sd3.getClass();
        return ((VectorizedFloatSpec)this.target).combine(sd, sd2, sd3);
    }
    
    @Override
    public final boolean dismissView(final View view) {
        final SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior)this.target;
        if (swipeDismissBehavior.a()) {
            final WeakHashMap views = ViewRegistry.views;
            final boolean rtl = view.getLayoutDirection() == 1;
            final int c = swipeDismissBehavior.c;
            final boolean b = c == 0 && rtl || c == 1 && !rtl;
            int n;
            if (b) {
                n = -view.getWidth();
            }
            else {
                n = view.getWidth();
            }
            view.offsetLeftAndRight(n);
            view.setAlpha(0.0f);
            return true;
        }
        return false;
    }
    
    @Override
    public final AnimationValues evaluate(final long j, final AnimationValues sd, final AnimationValues sd2, final AnimationValues sd3) {
        sd.getClass();
        sd2.getClass();
        sd3.getClass();
        return ((VectorizedFloatSpec)this.target).evaluate(j, sd, sd2, sd3);
    }
    
    @Override
    public final void onPrepareMenu(final MenuModel menu) {
        final Toolbar toolbar = (Toolbar)this.target;
        final OverflowMenuPresenter v = toolbar.c.v;
        if (v == null || !v.isOverflowShowing()) {
            final Iterator iterator = toolbar.I.b.iterator();
            if (iterator.hasNext()) {
                throw IteratorFailures.unexpected(iterator);
            }
        }
        final MenuModeCallback q = toolbar.Q;
        if (q != null) {
            q.onMenuModeChanged(menu);
        }
    }
    
    @Override
    public final boolean onMenuItemSelected(final MenuModel menu, final MenuItem menuItem) {
        return false;
    }
    
    @Override
    public final EncodedMatrix encodeBarcode(String item, final int i, final EnumMap enumMap) {
        if (i == 15) {
            item = "0".concat(String.valueOf(item));
            return ((EanBarcodeWriter)this.target).encodeBarcode(item, 8, enumMap);
        }
        EncoderErrors.invalidArgument("Can only encode UPC-A, but got ".concat(BarcodeFormatNames.nameOf(i)));
        return null;
    }
    
    @Override
    public final boolean isDisabled() {
        ((VectorizedFloatSpec)this.target).getClass();
        return false;
    }
    
    @Override
    public final AnimationValues sample(final long j, final AnimationValues sd, final AnimationValues sd2, final AnimationValues sd3) {
        sd.getClass();
        sd2.getClass();
        sd3.getClass();
        return ((VectorizedFloatSpec)this.target).sample(j, sd, sd2, sd3);
    }
    
    @Override
    public final Object get() {
        switch (this.type) {
            case 21: {
                final Application application = (Application)((ApplicationSupplier)this.target).get();
                return new ApplicationBoundTracker(application);
            }
            default: {
                final Application application = (Application)((ValueHolder)this.target).value;
                return new ApplicationBoundMonitor(application);
            }
        }
    }
    
    @Override
    public final long getSampleIndexForTime(final long n) {
        final SampleTiming timing = (SampleTiming)this.target;
        timing.getClass();
        return Math.max(0L, Math.min(n * timing.sampleRate / 1000000L, timing.sampleCount - 1L));
    }
    
    @Override
    public final void onConsentFormLoadSuccess(final ConsentForm consentForm) {
        ((AtomicReference)this.target).set(consentForm);
    }
    
    @Override
    public final long measure(final AnimationValues sd, final AnimationValues sd2, final AnimationValues sd3) {
        sd.getClass();
        sd2.getClass();
        sd3.getClass();
        return ((VectorizedFloatSpec)this.target).measure(sd, sd2, sd3);
    }
}
