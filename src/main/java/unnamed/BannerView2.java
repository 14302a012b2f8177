package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerView2 extends ViewGroup {
    public final com.velvovik.internal.content.banner.a controller;
    public int gravity = 17;
    public AdManager manager;

    public BannerView2(Activity activity, String casId) {
        super(activity);
        activity.getClass();
        casId.getClass();
        this.controller = new com.velvovik.internal.content.banner.a(activity, this, casId);
    }

    public static void getManager$annotations() {
    }

    @Nullable
    public final UnityListener getAdListener() {
        return this.controller.s;
    }

    @NotNull
    public final String getCasId() {
        return ((com.velvovik.internal.content.banner.b) this.controller.d_3).e;
    }

    @Nullable
    public final com.velvovik.sdk.a getContentInfo() {
        return this.controller.n;
    }

    public final int getGravity() {
        return this.gravity;
    }

    @Nullable
    public final AdManager getManager() {
        return this.manager;
    }

    @Nullable
    public final com.velvovik.sdk.b getOnImpressionListener() {
        return this.controller.o;
    }

    @Nullable
    public final String getPlacement() {
        return this.controller.d_3.getPlacement();
    }

    public final int getRefreshInterval() {
        com.velvovik.internal.content.banner.a controller = this.controller;
        int interval = controller.t;
        if (interval < 0) {
            return AdConfig.instance.refreshInterval;
        }
        return interval;
    }

    @NotNull
    public final AdSize2 getSize() {
        return this.controller.X();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        this.controller.getClass();
        View childAt = getChildAt(0);
        if (childAt != null && childAt.getVisibility() != 8) {
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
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
                if (horizontal == 5) {
                    left = r - l - measuredWidth;
                }
            } else {
                left += Math.max(0, r - l - left - getPaddingRight() - measuredWidth) / 2;
            }
            childAt.layout(left, top, measuredWidth + left, measuredHeight + top);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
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
        com.velvovik.internal.content.banner.a controller = this.controller;
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.u(3, controller, "onVisibilityAggregated " + isVisible);
        if (isVisible) {
            controller.q.a(controller);
            controller.Z();
            return;
        }
        controller.q.t();
    }

    public final void setAdListener(@Nullable UnityListener unityListener) {
        this.controller.s = unityListener;
    }

    public final void setAutoloadEnabled(boolean enabled) {
        this.controller.t(enabled);
    }

    public final void setCasId(@NotNull String casId) {
        casId.getClass();
        com.velvovik.internal.content.banner.a controller = this.controller;
        ((com.velvovik.internal.content.banner.b) controller.d_3).e = casId;
        setManager(null);
        controller.Z();
    }

    public final void setGravity(int value) {
        this.gravity = value;
        requestLayout();
    }

    public final void setManager(@Nullable AdManager manager) {
        this.manager = manager;
        if (manager != null) {
            com.velvovik.internal.content.banner.a controller = this.controller;
            com.velvovik.internal.content.a content = (com.velvovik.internal.content.banner.b) controller.d_3;
            String casId = manager.getCasId();
            casId.getClass();
            content.e = casId;
            controller.Z();
        }
    }

    public final void setOnImpressionListener(@Nullable com.velvovik.sdk.b listener) {
        this.controller.o = listener;
    }

    public final void setPlacement(@Nullable String placement) {
        this.controller.U(placement);
    }

    public final void setRefreshInterval(int seconds) {
        com.velvovik.internal.content.banner.a controller = this.controller;
        if (seconds < 5) {
            seconds = 0;
        } else {
            int locked = controller.r;
            if (locked > -1) {
                com.velvovik.internal.services.l.D(3, controller, "Refresh interval locked to " + locked + " by remote configuration");
                seconds = controller.r;
            } else {
                com.velvovik.internal.services.l.D(3, controller, "Set refresh interval: " + seconds);
            }
        }
        controller.t = seconds;
        if (controller.m != null) {
            int interval = controller.t;
            com.velvovik.internal.content.banner.c refresher = controller.q;
            if (interval > 0) {
                refresher.a(controller);
                return;
            }
            refresher.t();
        }
    }

    public final void setSize(@NotNull AdSize2 value) {
        value.getClass();
        com.velvovik.internal.content.banner.a controller = this.controller;
        if (!EqualityHelper.areEqual(controller.X(), value)) {
            com.velvovik.internal.services.l.D(3, controller, "Set ad size: " + value);
            ((com.velvovik.internal.content.banner.b) controller.d_3).W(value);
            controller.V(false);
            controller.Z();
        }
    }
}
