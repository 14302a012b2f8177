/*
 * A ViewGroup that hosts a banner child and positions it by gravity, while ad settings go to a
 * BannerAdView2 controller built in the constructor from the activity, this view and casId.
 * Getters and setters read or write controller fields directly. Setters that change what to load
 * (casId, non-null manager, size) finish with controller.scheduleLoad(). Refresh timing is started
 * or cancelled through controller.refresher when visibility or the interval changes. Measuring and
 * layout consider only the first child and skip it when it is GONE.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.velvovik.internal.content.CasContentAd;
import com.velvovik.internal.main.MediationManager;
import com.velvovik.sdk.AdViewListener;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerView2 extends ViewGroup {
    /**
     * Holds the request settings, listeners, refresh delays and current ad instance that this
     * view's accessors read and write.
     */
    public final com.velvovik.internal.content.banner.BannerAdView2 controller;
    /**
     * 17 is Gravity.CENTER (CENTER_HORIZONTAL 1 | CENTER_VERTICAL 16); onLayout reads the vertical
     * and horizontal bits separately.
     */
    public int gravity = 17;
    public MediationManager manager;

    public BannerView2(Activity activity, String casId) {
        super(activity);
        // getClass() on each argument makes a null activity or casId fail at once with
        // NullPointerException, before the controller is built.
        activity.getClass();
        casId.getClass();
        this.controller = new com.velvovik.internal.content.banner.BannerAdView2(activity, this, casId);
    }

    public static void getManager$annotations() {
    }

    @Nullable
    public final UnityListener getAdListener() {
        return this.controller.unityListener;
    }

    @NotNull
    public final String getCasId() {
        return ((com.velvovik.internal.content.banner.BannerAdSettings) this.controller.adRequest).adTag;
    }

    @Nullable
    public final CasContentAd getContentInfo() {
        return this.controller.eventListener;
    }

    public final int getGravity() {
        return this.gravity;
    }

    @Nullable
    public final MediationManager getManager() {
        return this.manager;
    }

    @Nullable
    public final AdViewListener getOnImpressionListener() {
        return this.controller.mainHandler;
    }

    @Nullable
    public final String getPlacement() {
        return this.controller.adRequest.getPlacement();
    }

    /**
     * A negative refreshDelay means no local value, so the global AdConfig interval is returned
     * instead; -1 yields AdConfig's value, while 30 yields 30.
     */
    public final int getRefreshInterval() {
        com.velvovik.internal.content.banner.BannerAdView2 controller = this.controller;
        int interval = controller.refreshDelay;
        if (interval < 0) {
            return AdConfig.instance.refreshInterval;
        }
        return interval;
    }

    @NotNull
    public final AdSize2 getSize() {
        return this.controller.getAdSize();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        this.controller.getClass();
        // Only the first child is placed; with no child, or a GONE one (visibility 8), nothing is
        // laid out.
        View childAt = getChildAt(0);
        if (childAt != null && childAt.getVisibility() != 8) {
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            // Masks with Gravity's vertical (0x70) and horizontal (7) bits: 16 centers vertically,
            // 80 aligns to the bottom, 1 centers horizontally, 5 aligns right, and anything else
            // keeps top and left padding. Example with height 250, child 50 and no padding:
            // centered top is 100, bottom top is 200.
            int vertical = getGravity() & 0x70;
            int top;
            if (vertical != 16) {
                if (vertical != 80) {
                    top = getPaddingTop();
                } else {
                    top = getPaddingTop() + b - t - measuredHeight;
                }
            } else {
                int paddingTop = getPaddingTop();
                top = Math.max(0, b - t - measuredHeight) / 2 + paddingTop;
            }
            int left = getPaddingLeft();
            int horizontal = getGravity() & 7;
            if (horizontal != 1) {
                // Right alignment ignores padding: width 400 and child 320 give left 80.
                if (horizontal == 5) {
                    left = r - l - measuredWidth;
                }
            } else {
                // Centering splits the width left after both paddings: width 400, paddings 10 and
                // child 320 give left = 10 + 60 / 2 = 40.
                left += Math.max(0, r - l - left - getPaddingRight() - measuredWidth) / 2;
            }
            childAt.layout(left, top, measuredWidth + left, measuredHeight + top);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is the first visible child's measured size, raised to the suggested minimum and
        // then fitted to the parent's specs by resolveSize; with no such child, only the minimum
        // is used.
        View child = getChildAt(0);
        int w = 0;
        int h = 0;
        if (child != null && child.getVisibility() != 8) {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            w = child.getMeasuredWidth();
            h = child.getMeasuredHeight();
        }
        setMeasuredDimension(View.resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec), View.resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    public final void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        com.velvovik.internal.content.banner.BannerAdView2 controller = this.controller;
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.u(3, controller, "onVisibilityAggregated " + isVisible);
        // Becoming visible restarts refresh scheduling and requests a load; becoming hidden only
        // cancels the refresher and leaves any ad instance in place.
        if (isVisible) {
            controller.refresher.scheduleRefresh(controller);
            controller.scheduleLoad();
            return;
        }
        controller.refresher.cancel();
    }

    public final void setAdListener(@Nullable UnityListener unityListener) {
        this.controller.unityListener = unityListener;
    }

    public final void setAutoloadEnabled(boolean enabled) {
        this.controller.setAutoLoadEnabled(enabled);
    }

    /**
     * Clearing the manager keeps getManager from reporting one whose casId no longer matches the
     * new adTag; setManager(null) only resets the field.
     */
    public final void setCasId(@NotNull String casId) {
        casId.getClass();
        com.velvovik.internal.content.banner.BannerAdView2 controller = this.controller;
        ((com.velvovik.internal.content.banner.BannerAdSettings) controller.adRequest).adTag = casId;
        setManager(null);
        controller.scheduleLoad();
    }

    public final void setGravity(int value) {
        this.gravity = value;
        requestLayout();
    }

    /**
     * A non-null manager copies its casId into adTag, throwing if that id is null, and then
     * schedules a load; null only clears the field.
     */
    public final void setManager(@Nullable MediationManager manager) {
        this.manager = manager;
        if (manager != null) {
            com.velvovik.internal.content.banner.BannerAdView2 controller = this.controller;
            com.velvovik.internal.content.BaseContentAd content = (com.velvovik.internal.content.banner.BannerAdSettings) controller.adRequest;
            String casId = manager.casId;
            casId.getClass();
            content.adTag = casId;
            controller.scheduleLoad();
        }
    }

    public final void setOnImpressionListener(@Nullable AdViewListener listener) {
        this.controller.mainHandler = listener;
    }

    public final void setPlacement(@Nullable String placement) {
        this.controller.setPlacement(placement);
    }

    public final void setRefreshInterval(int seconds) {
        com.velvovik.internal.content.banner.BannerAdView2 controller = this.controller;
        // Intervals under 5 seconds become 0, which disables refresh; otherwise a remote lock
        // (adapterRefreshDelay above -1) overrides the requested value. Example: 3 stores 0, while
        // 30 with a lock of 60 stores 60.
        if (seconds < 5) {
            seconds = 0;
        } else {
            int locked = controller.adapterRefreshDelay;
            if (locked > -1) {
                com.velvovik.internal.services.Logger2.log(3, controller, "Refresh interval locked to " + locked + " by remote configuration");
                seconds = controller.adapterRefreshDelay;
            } else {
                com.velvovik.internal.services.Logger2.log(3, controller, "Set refresh interval: " + seconds);
            }
        }
        controller.refreshDelay = seconds;
        // When adInstance exists, the change takes effect now: a positive interval reschedules and
        // 0 cancels; otherwise only the stored delay changes.
        if (controller.adInstance != null) {
            int interval = controller.refreshDelay;
            com.velvovik.internal.content.banner.BannerRefresher refresher = controller.refresher;
            if (interval > 0) {
                refresher.scheduleRefresh(controller);
                return;
            }
            refresher.cancel();
        }
    }

    public final void setSize(@NotNull AdSize2 value) {
        value.getClass();
        com.velvovik.internal.content.banner.BannerAdView2 controller = this.controller;
        // An equal size does nothing; a new size updates the request settings, drops the current
        // ad instance and schedules a fresh load.
        if (!Intrinsics.areEqual(controller.getAdSize(), value)) {
            com.velvovik.internal.services.Logger2.log(3, controller, "Set ad size: " + value);
            ((com.velvovik.internal.content.banner.BannerAdSettings) controller.adRequest).onSignalsRequested(value);
            controller.clearAdInstance(false);
            controller.scheduleLoad();
        }
    }
}
