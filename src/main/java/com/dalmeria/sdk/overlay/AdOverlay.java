/*
 * Base for overlay layers drawn on a NativeAdView. attachTo inflates layoutResId into a container
 * and inserts it under the topmost child. It applies a background through ViewLayoutUtils unless
 * the previous overlay used the same background type. It then asks the subclass factories for the
 * close button, content view and icon view and binds their animations according to placement
 * flags. The previous overlay is marked hidden, and its container is removed when showsCountdown
 * returns true. showTask is a FadeInTask tied to this overlay for subclasses to post later.
 */
package com.dalmeria.sdk.overlay;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.dalmeria.sdk.rtb.AdSlotConfig;
import com.dalmeria.sdk.ui.CutoutLayoutUtils;
import com.dalmeria.sdk.ui.DimenUtils;
import com.dalmeria.sdk.NativeAdView;
import com.dalmeria.sdk.interstitial.ViewLayoutUtils;
import com.dalmeria.sdk.common.view.AdCountDownButton;
import com.dalmeria.sdk.host.ViewUtils;
import com.dalmeria.sdk.host.AdHost;
import com.dalmeria.sdk.effects.ViewShadow;
import com.dalmeria.sdk.splash.StaticAdView;
import com.dalmeria.sdk.template.AdBannerView;
import com.dalmeria.sdk.widget.ButtonStyler;

public abstract class AdOverlay {
    public View iconView;
    public Button closeButton;
    public ViewGroup adContainer;
    public View contentView;
    /**
     * Starts true and becomes false after a successful attachTo; a newer overlay attaching sets it
     * back to true here.
     */
    public boolean hidden;
    public final AdCountDownButton countdownButton;
    public final AdHost adHost;
    public final NativeAdView nativeAdView;
    public final AdSlotConfig placement;
    /**
     * animationType is passed to every bindAnimation call; the image subclasses fix it at 2 and
     * the skip subclasses at 3.
     */
    public final int layoutResId, animationType;
    /**
     * Delay passed to ViewLayoutUtils.applyBackground; 0 unless a caller changes it before
     * attachTo.
     */
    public long startDelay = 0;
    public final FadeInTask showTask = new FadeInTask(this);

    public AdOverlay(AdHost adHost, NativeAdView nativeAdView, AdCountDownButton adCountDownButton, AdSlotConfig adSlotConfig, int layoutResId, int animationType) {
        this.adHost = adHost;
        this.nativeAdView = nativeAdView;
        this.countdownButton = adCountDownButton;
        this.placement = adSlotConfig;
        this.layoutResId = layoutResId;
        this.animationType = animationType;
        hidden = true;
    }


    public abstract Button createButton();

    public abstract View createIconView();

    public abstract View createContentView();

    /**
     * A null content view is ignored. When disableAnimation is true, the view is bound with the
     * host and getAnimationType(); otherwise with NO_HOST and 0.
     */
    public void animateView(View contentView, boolean disableAnimation, boolean disableTransitionAnimation) {
        if (contentView == null)
            return;
        NativeAdView adView = nativeAdView;
        if (disableAnimation) {
            ViewUtils.bindAnimation(adView, contentView, animationType, adHost, getAnimationType());
            return;
        }
        ViewUtils.bindAnimation(adView, contentView, animationType, ViewLayoutUtils.NO_HOST, 0);
    }

    /**
     * Returns false when already attached or when inflation yields null, so a second call on the
     * same overlay does nothing.
     */
    public boolean attachTo(AdOverlay prevViewController) {
        if (adContainer != null) {
            return false;
        }
        LayoutInflater inflater = LayoutInflater.from(nativeAdView.getContext());
        // The parent is given only for layout params; the container is added explicitly below at a
        // chosen index.
        adContainer = (ViewGroup) inflater.inflate(layoutResId, nativeAdView, false);
        if (adContainer == null) {
            return false;
        }
        CutoutLayoutUtils.addLayoutListener(adContainer, new OverlayLayoutListener(this));
        if (showsCountdown() && prevViewController != null) {
            nativeAdView.removeView(prevViewController.adContainer);
        }
        // Index childCount - 1 puts the container just under the current topmost child, which
        // stays on top; with no children the index is -1, which appends.
        nativeAdView.addView(adContainer, nativeAdView.getChildCount() - 1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int backgroundColor = Color.BLACK;
        if (prevViewController != null)
            prevViewController.hidden = true;
        hidden = false;
        int backgroundType = 2;
        if (placement != null)
            backgroundType = placement.backgroundType;
        // Background types outside 1 to 3, and a missing placement, fall back to 2; for example 7
        // becomes 2.
        backgroundType = (backgroundType == 1 || backgroundType == 2 || backgroundType == 3)
                ? backgroundType
                : 2;
        int prevBackgroundType = 2;
        if (prevViewController != null) {
            if (prevViewController.placement != null)
                prevBackgroundType = prevViewController.placement.backgroundType;
            prevBackgroundType = (prevBackgroundType == 1 || prevBackgroundType == 2 || prevBackgroundType == 3)
                    ? prevBackgroundType
                    : 2;
            // The background is reapplied only when the normalized type differs from the previous
            // overlay's. A first overlay always applies it.
            if (prevBackgroundType != backgroundType)
                ViewLayoutUtils.applyBackground(adHost, nativeAdView, backgroundType, backgroundColor, startDelay);
        } else
            ViewLayoutUtils.applyBackground(adHost, nativeAdView, backgroundType, backgroundColor, startDelay);
        // The factories run in this order: button, content, icon. Any of them may return null, and
        // each use below checks for it.
        closeButton = createButton();
        contentView = createContentView();
        iconView = createIconView();
        if (closeButton != null) {
            ViewLayoutUtils.styleButton(closeButton, adHost, placement);
            boolean enableCurrentStyle = true;
            // Styling via ButtonStyler applies when buttonStyle is 1 or there is no placement, but
            // never to an AdBannerView.
            if (placement != null)
                enableCurrentStyle = (placement.buttonStyle == 1);
            if (enableCurrentStyle && !(this instanceof AdBannerView)) {
                ButtonStyler.apply(closeButton);
            }
        }
        boolean disableAnimation = true;
        if (placement != null) {
            // Each of these flags is true when the placement field equals 1 or when there is no
            // placement.
            disableAnimation = (placement.contentAnimation == 1);
        }
        boolean disableTransitionAnimation = true;
        if (placement != null) {
            disableTransitionAnimation = (placement.containerAnimation == 1);
        }
        animateView(contentView, disableAnimation, disableTransitionAnimation);
        // The container gets level 8 and the icon level 5 through ViewUtils.setLevel.
        ViewUtils.setLevel(adContainer, Integer.valueOf(8));
        if (disableTransitionAnimation) {
            ViewUtils.bindAnimation(nativeAdView, adContainer, animationType, adHost, getAnimationType());
        } else {
            ViewUtils.bindAnimation(nativeAdView, adContainer, animationType, ViewLayoutUtils.NO_HOST, 0);
        }

        if (iconView != null) {
            boolean disableIconAnimation = true;
            if (placement != null) {
                disableIconAnimation = (placement.iconAnimation == 1);
            }
            View animateIconView = iconView;
            ViewUtils.setLevel(animateIconView, Integer.valueOf(5));
            if (disableIconAnimation) {
                ViewUtils.bindAnimation(nativeAdView, iconView, animationType, adHost, getAnimationType());
            } else {
                ViewUtils.bindAnimation(nativeAdView, iconView, animationType, ViewLayoutUtils.NO_HOST, 0);
            }
            if (iconView != null) {
                // The icon background is a 12dp rounded fill, topped with a 1dp stroke of the same
                // color when that converts to a positive pixel width. It then gets a 2dp shadow.
                int radius = DimenUtils.dpToPx(iconView.getContext(), 12);
                if ((iconView != null)) {
                    Drawable bgDrawableFinal = null;
                    float radiusFinal = radius;
                    float strokeWidth = DimenUtils.dpToPx(iconView.getContext(), 1);
                    bgDrawableFinal = new ShapeDrawable(new RoundRectShape(new float[]{radiusFinal, radiusFinal, radiusFinal, radiusFinal, radiusFinal, radiusFinal, radiusFinal, radiusFinal}, null, null));
                    Paint paint = ((ShapeDrawable) bgDrawableFinal).getPaint();
                    paint.setColor(0xffededed);
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    if (strokeWidth > 0) {
                        ShapeDrawable bgBorderDrawable = new ShapeDrawable(new RoundRectShape(new float[]{radiusFinal, radiusFinal, radiusFinal, radiusFinal, radiusFinal, radiusFinal, radiusFinal, radiusFinal}, null, null));
                        paint = bgBorderDrawable.getPaint();
                        paint.setAntiAlias(true);
                        paint.setColor(0xffededed);
                        paint.setStrokeWidth(strokeWidth);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeJoin(Paint.Join.ROUND);
                        paint.setStrokeCap(Paint.Cap.ROUND);
                        bgDrawableFinal = new LayerDrawable(
                                new Drawable[]{
                                        bgDrawableFinal,
                                        bgBorderDrawable
                                });
                        ((LayerDrawable) bgDrawableFinal).setId(0, android.R.id.background);
                    }
                    iconView.setBackground(bgDrawableFinal);
                }
                if (iconView != null) {
                    ViewShadow.apply(iconView, DimenUtils.dpToPx(iconView.getContext(), 2));
                }
            }
        }
        return true;
    }


    /**
     * Maps animationMode 2 to 3; any other mode, or no placement, gives 1.
     */
    public final int getAnimationType() {
        if (placement != null && placement.animationMode == 2) {
            return 3;
        }
        return 1;
    }

    /**
     * 可否被关闭
     */
    public boolean isDismissable() {
        if (this instanceof StaticAdView)
            return false;
        return true;
    }

    public void onShown() {
    }

    public void onTapped() {

    }

    public void onDismissed() {
    }

    /**
     * 为true时，显示时移除上一个浮层的视图
     */
    public boolean showsCountdown() {
        return true;
    }
}
