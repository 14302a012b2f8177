/*
 * Implements many unrelated callback interfaces in one class. Each instance holds a kind and a
 * target object, and each interface method casts target to the type it needs. Which methods work
 * therefore depends on how the instance was built: a method meant for another target throws
 * ClassCastException. Some constructors fix kind and build target themselves, while the (target,
 * kind) constructor lets callers pair them. Among the interface methods only onCancel reads kind.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;

public class TypedHolder implements MenuCloseCallback, ChildBoundsCallback, FrameEventListener, DrawableTarget, InsetsHandler, ValueSupplier, CueTrack, CancelCallback, PAGAppOpenAdInteractionListener, DrmSessionView, KeyboardController {
    /**
     * Fallback info factory for when the reflective lookup in the default constructor branch
     * fails.
     */
    public static final BasicInfoFactory DEFAULT_VALUE = new BasicInfoFactory(1);
    public final int kind;
    /**
     * Typed only as Object: its real type comes from the constructor and must match the methods
     * later called.
     */
    public Object target;

    public TypedHolder(int kind) {
        this.kind = kind;
        // Kind 20 leaves target null, 24 builds a FlagSetBuilder for addFlagIf, 28 an empty
        // LinkedHashSet, and every other value a composite info factory.
        switch (kind) {
            case 20:
                return;
            case 24:
                target = new FlagSetBuilder(1);
                return;
            case 28:
                target = new LinkedHashSet<>();
                return;
            default:
                {
                    SchemaRegistry registry = SchemaRegistry.INSTANCE;
                    InfoFactory factory;
                    try {
                        // Because of reflection, a missing class shows up here as an exception,
                        // and that or any other failure falls back to DEFAULT_VALUE.
                        factory = (InfoFactory) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                                .getDeclaredMethod("getInstance", null).invoke(null, null);
                    } catch (Exception e) {
                        factory = TypedHolder.DEFAULT_VALUE;
                    }
                    InfoFactory[] factories = {BasicInfoFactory.GENERATED_INSTANCE, factory};
                    CompositeInfoFactory composite = new CompositeInfoFactory();
                    composite.factories = factories;
                    Charset charset = ProtoInternal.defaultCharset;
                    target = composite;
                    return;
                }
        }
    }

    public TypedHolder(AudioAttributesSpec spec) {
        kind = 5;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1);
        int sdkInt = PlatformInfo.sdkInt;
        // The capture-policy call runs only from API 29 and the spatialization call only from API
        // 32, the levels at which those builder methods exist.
        if (sdkInt >= 29) {
            AudioAttributesApi29.setAllowedCapturePolicy(builder, 1);
        }
        if (sdkInt >= 32) {
            AudioAttributesApi32.setSpatializationBehavior(builder, 0);
        }
        target = builder.build();
    }

    public TypedHolder(WorkDatabase database) {
        this.kind = 16;
        // getClass acts as a null check: a null database throws NullPointerException here, not
        // later.
        database.getClass();
        this.target = database;
    }

    public TypedHolder(CueSource textOutput) {
        this.kind = 23;
        this.target = ImmutableLists.copyOf(textOutput.cues);
    }

    public TypedHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public TypedHolder(TargetComponent component, ComponentTag tag) {
        this.kind = 26;
        this.target = component;
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        ((ActivityDelegate) this.target).closeActionMenu(menu);
    }

    @Override
    public int getChildStart(View view) {
        // Start edge includes the left margin, e.g. a decorated left of 40 with margin 8 gives 32;
        // the child's params must be RecyclerView.LayoutParams.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.target).getDecoratedLeft(view) - params.leftMargin;
    }

    @Override
    public int getParentStart() {
        return ((RecyclerView.LayoutManager) this.target).getPaddingLeft();
    }

    @Override
    public void onFirstFrameRendered() {
        androidx.media3.exoplayer.video.a renderer = (androidx.media3.exoplayer.video.a) this.target;
        StateChecks.checkNotNull(renderer.T0);
        VideoEventDispatcher dispatcher = renderer.I0;
        Surface surface = renderer.T0;
        Handler handler = dispatcher.handler;
        // The event is posted only if the dispatcher has a handler; the renderer flag below is set
        // in either case.
        if (handler != null) {
            // SystemClock.elapsedRealtime is not affected by wall-clock changes.
            long now = SystemClock.elapsedRealtime();
            handler.post(new EventRunnable(dispatcher, surface, now, 3));
        }
        renderer.W0 = true;
    }

    @Override
    public void onError(Drawable errorDrawable) {
    }

    @Override
    public void onStart(Drawable placeholder) {
        ImagePainterHolder holder = (ImagePainterHolder) this.target;
        // A null placeholder still moves the holder into a loading state, just with no painter.
        holder.updateState(new LoadingState(placeholder != null ? holder.toPainter(placeholder) : null));
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        BottomSheetDialog dialog = (BottomSheetDialog) this.target;
        InsetsEdgeCallback edgeCallback = dialog.p;
        // The callback built for earlier insets is removed first so that only one stays
        // registered; null insets leave none registered.
        if (edgeCallback != null) {
            dialog.h.removeBottomSheetCallback(edgeCallback);
        }
        if (insets != null) {
            InsetsEdgeCallback newCallback = dialog.p = new InsetsEdgeCallback(dialog.k, insets);
            dialog.h.addBottomSheetCallback(newCallback);
        }
        return insets;
    }

    @Override
    public Object get() {
        ContextHolder container = (ContextHolder) this.target;
        Context context = (Context) container.context;
        VersionRequirement minSdk = new VersionRequirement(6);
        VersionRequirement targetSdk = new VersionRequirement(4);
        return new RequirementSet(5, context, minSdk, targetSdk);
    }

    @Override
    public List getCues(long timeUs) {
        // The held cues apply at every non-negative time; negative times get an empty list.
        return timeUs >= 0L ? (List) this.target : Collections.emptyList();
    }

    @Override
    public long getEventTime(int index) {
        // The track has exactly one event, at time 0, so 0 is the only valid index.
        ArgumentChecks.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public int getNextEventTimeIndex(long timeMs) {
        // E.g. time -5 gives index 0, while time 0 or later gives -1 because no event follows.
        return timeMs < 0L ? 0 : -1;
    }

    @Override
    public void onSuccess(Drawable result) {
    }

    @Override
    public int getParentEnd() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        // E.g. a width of 400 with right padding 16 gives 384.
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        Window.Callback windowCallback = ((ActivityDelegate) this.target).window.getCallback();
        // Returns true even when the window has no callback to notify.
        if (windowCallback != null) {
            windowCallback.onMenuOpened(108, menu);
        }
        return true;
    }

    @Override
    public void onFrameDropped() {
        ((androidx.media3.exoplayer.video.a) this.target).F0(0, 1);
    }

    @Override
    public View getChildAt(int index) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(index);
    }

    @Override
    public int getChildEnd(View view) {
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Mirror of getChildStart: decorated right plus rightMargin.
        return ((RecyclerView.LayoutManager) this.target).getDecoratedRight(view) + params.rightMargin;
    }

    /**
     * The DRM session methods describe a fixed session: no-op acquire and release, a null error,
     * state 1, the DrmConstants.emptyUuid scheme, no secure decoder, and the held target as crypto
     * config.
     */
    public void acquire(DrmEventDispatcher dispatcher) {
    }

    public void addFlagIf(int flag, boolean condition) {
        FlagSetBuilder builder = (FlagSetBuilder) this.target;
        // When condition is false the builder is only null-checked.
        if (condition) {
            builder.add(flag);
            return;
        }
        builder.getClass();
    }

    @Override
    public void onAdClicked() {
        // Ad events are dropped while the ad has no callback.
        MediationAdCallback callback = ((PangleAppOpenAd) this.target).adCallback;
        if (callback != null) {
            callback.reportAdClicked();
        }
    }

    @Override
    public void onAdDismissed() {
        MediationAdCallback callback = ((PangleAppOpenAd) this.target).adCallback;
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    @Override
    public void onAdShowed() {
        PangleAppOpenAd ad = (PangleAppOpenAd) this.target;
        MediationAdCallback callback = ad.adCallback;
        // On show the callback first gets opened, then an impression.
        if (callback != null) {
            callback.onAdOpened();
            ad.adCallback.reportAdImpression();
        }
    }

    @Override
    public void onCancel() {
        // Kind 11 targets must be Animators and are ended; any other kind expects a
        // CancellableTask.
        switch (kind) {
            case 11:
                ((Animator) this.target).end();
                return;
            default:
                ((CancellableTask) this.target).cancel();
                return;
        }
    }

    public DrmSessionError getError() {
        return null;
    }

    public CryptoSettings getCryptoConfig() {
        return (CryptoSettings) this.target;
    }

    public UUID getSchemeUuid() {
        return DrmConstants.emptyUuid;
    }

    public int getState() {
        return 1;
    }

    public void hide() {
        View view = (View) this.target;
        // A null target view makes this a no-op.
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void release(DrmEventDispatcher dispatcher) {
    }

    public boolean requiresSecureDecoder(String mimeType) {
        return false;
    }

    public void show() {
        View anchor = (View) this.target;
        if (anchor != null) {
            View view;
            // An anchor in edit mode or one that is a text editor takes focus itself; otherwise
            // the focused view in its hierarchy is used, then the content view.
            if (!anchor.isInEditMode() && !anchor.onCheckIsTextEditor()) {
                view = anchor.getRootView().findFocus();
            } else {
                anchor.requestFocus();
                view = anchor;
            }
            if (view == null) {
                view = anchor.getRootView().findViewById(android.R.id.content);
            }
            // The focus task is posted only when the chosen view's window has focus; otherwise
            // show does nothing.
            if (view != null && view.hasWindowFocus()) {
                view.post(new ViewFocusTask(view, 0));
            }
        }
    }
}
