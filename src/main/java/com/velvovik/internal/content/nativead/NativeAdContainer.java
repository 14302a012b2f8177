/*
 * Binds mediation native ads into a NativeAdTemplateView through one FrameLayout container kept
 * inside the template. bindAd detaches any previous ad, clears stale click listeners, places the
 * container and fills the choices, media, text, icon and rating assets. If the view is attached to
 * a window, bindAd then calls trackAdView at once. trackAdView renders the ad into the view and
 * reports shown, expired or a show error to the ad's listener. isAttachPending links the two:
 * bindAd clears it and trackAdView sets it again, so each binding is tracked at most once.
 */
package com.velvovik.internal.content.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import com.velvovik.internal.content.ContentError;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.LogTagProvider;
import com.velvovik.mediation.MediationNativeAd;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.sdk.nativead.NativeAdTemplateView;
import com.moloco.sdk.internal.publisher.i0;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d;

import search.find.hidden.object.games.finding.picture.seek.free.R;

import unnamed.AdError2;
import unnamed.AdSize2;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdContainer implements LogTagProvider {
    /**
     * Optional template size, read by resolveLayoutParams and by the short-template divider check.
     * When it is null, wrap sizes stay unresolved.
     */
    public AdSize2 adSizeSpec;
    /**
     * Ad bound by the last bindAd call. It is cleared before a different ad is detached.
     */
    public MediationNativeAd currentAd;
    /**
     * True until bindAd finishes. trackAdView proceeds only while it is false and sets it back to
     * true on entry, so later calls do nothing until the next bind.
     */
    public boolean isAttachPending;
    public final FrameLayout container;

    public NativeAdContainer(Context context) {
        this.container = new FrameLayout(context);
        this.isAttachPending = true;
    }

    public final void trackAdView(NativeAdTemplateView adView) {
        FrameLayout container = this.container;
        MediationNativeAd currentAd = this.currentAd;
        if (this.isAttachPending) {
            return;
        }
        // The flag is reset before the null, listener and expiry checks, so a failed attempt also
        // uses up the pending registration.
        this.isAttachPending = true;
        if (currentAd == null) {
            return;
        }
        AdCallback listener = currentAd.getListener();
        if (listener == null) {
            if (d.v(this, Log.WARN)) {
                Logger2.log(5, this, currentAd.getSourceName() + ": Track Native Ad View skipped with mediation ad listener lost");
                return;
            }
            return;
        }
        // An expired ad is reported as expired and is never rendered.
        if (currentAd.isExpired()) {
            listener.onAdExpired(currentAd);
            return;
        }

        try {
            currentAd.onRenderedInView(adView, container, adView, listener);
        } catch (UnsupportedOperationException e) {
            listener.onAdShowError(new AdError2(0, "The ad may have already been destroyed"), currentAd);
            return;
        } catch (Throwable e) {
            String message = e.getMessage();
            if (message == null) {
                message = "The Native ad render failed";
            }
            ContentError error = new ContentError(message, e);
            listener.onAdShowError(error, currentAd);
            return;
        }

        // Make sure the container is inside the ad view hierarchy
        ViewParent viewRootParent = container.getParent();
        ViewGroup mediaContainer = null;
        if (viewRootParent instanceof ViewGroup) {
            mediaContainer = (ViewGroup) viewRootParent;
        }
        // With no parent, the container goes into the template's first child if that child is a
        // ViewGroup, and otherwise directly into the template. A parent other than the template
        // itself gets a transparent background.
        if (mediaContainer == null) {
            View mediaView = adView.getChildAt(0);
            if (mediaView instanceof ViewGroup) {
                mediaContainer = (ViewGroup) mediaView;
            }
            if (mediaContainer != null) {
                mediaContainer.addView(container);
            } else {
                adView.addView(container);
            }
        } else if (!mediaContainer.equals(adView)) {
            mediaContainer.setBackgroundColor(Color.TRANSPARENT);
        }
        listener.onAdShown(currentAd);
    }

    /**
     * Null params give MATCH_PARENT both ways. A WRAP_CONTENT side becomes the adSizeSpec pixel
     * size when a spec exists and stays WRAP_CONTENT otherwise. Any other width or height,
     * including a fixed size, becomes MATCH_PARENT. For example, width 300 and height WRAP_CONTENT
     * with a spec give MATCH_PARENT by the spec's pixel height.
     */
    public final FrameLayout.LayoutParams resolveLayoutParams(ViewGroup.LayoutParams params) {
        if (params == null) {
            return new FrameLayout.LayoutParams(-1, -1);
        }
        int height = -1;
        int width = params.width;
        View container = this.container;
        if (width == -2) {
            AdSize2 adSpec = this.adSizeSpec;
            if (adSpec != null) {
                Context context = container.getContext();
                context.getClass();
                width = adSpec.widthPixels(context);
            }
        } else {
            width = -1;
        }
        int layoutHeight = params.height;
        if (layoutHeight == -2) {
            AdSize2 adSpec2 = this.adSizeSpec;
            if (adSpec2 != null) {
                Context context = container.getContext();
                context.getClass();
                height = adSpec2.heightPixels(context);
            } else {
                height = layoutHeight;
            }
        }
        return new FrameLayout.LayoutParams(width, height);
    }

    public final void bindAd(NativeAdTemplateView adView, MediationNativeAd mediationAd, int configFlags) {
        // Throws NullPointerException for a null ad before anything changes.
        mediationAd.getClass();
        MediationNativeAd currentAdWrapper = this.currentAd;
        FrameLayout container = this.container;
        if (currentAdWrapper != null) {
            // Rebinding an equal ad returns early and leaves views and listeners as they are.
            if (currentAdWrapper.equals(mediationAd)) {
                return;
            }
            try {
                if (this.currentAd == currentAdWrapper) {
                    // currentAd is cleared before onDetachFromView, so a detach that throws still
                    // leaves no stale ad. Detach errors are only logged.
                    this.currentAd = null;
                    if (d.v(this, Log.VERBOSE)) {
                        Logger2.log(Log.VERBOSE, this, currentAdWrapper.getSourceName() + ": Detach Ad Content");
                    }
                    currentAdWrapper.onDetachFromView(adView, container, adView);
                }
            } catch (AssertionError assertionError) {
                throw assertionError;
            } catch (Throwable e) {
                Logger2.log(Log.ERROR, this, "Detach from view error " + Log.getStackTraceString(e));
            }
        }
        this.currentAd = mediationAd;

        // Click listeners from the previous binding are removed from the template and from each
        // clickable view before the new ad is populated.
        if (adView.hasOnClickListeners()) {
            adView.setOnClickListener(null);
        }
        for (View clickableView : adView.getClickableViews()) {
            if (clickableView.hasOnClickListeners()) {
                clickableView.setOnClickListener(null);
            }
        }

        // The template is emptied and the container added under it only when the container has
        // another parent or none. i0.I runs on the container before it is added.
        if (!Intrinsics.areEqual(container.getParent(), adView)) {
            adView.removeAllViewsInLayout();
            adView.requestLayout();
            i0.I(container);
            adView.addView(container);
        }

        // Each asset group is filled in its own try block, so a failing asset is logged and the
        // rest are still populated.
        try {
            d.G(adView, container, configFlags, mediationAd);
        } catch (AssertionError assertionError2) {
            throw assertionError2;
        } catch (Throwable e) {
            Logger2.log(6, this, "Populate Ad Choices asset " + Log.getStackTraceString(e));
        }
        try {
            d.y(adView, mediationAd);
        } catch (AssertionError assertionError2) {
            throw assertionError2;
        } catch (Throwable e) {
            Logger2.log(6, this, "Populate Ad Media asset " + Log.getStackTraceString(e));
        }
        try {
            d.x(adView, mediationAd);
        } catch (AssertionError assertionError2) {
            throw assertionError2;
        } catch (Throwable e) {
            Logger2.log(6, this, "Populate Ad Text assets " + Log.getStackTraceString(e));
        }
        try {
            d.H(adView, mediationAd);
        } catch (AssertionError assertionError2) {
            throw assertionError2;
        } catch (Throwable e) {
            Logger2.log(6, this, "Populate Ad Icon assets " + Log.getStackTraceString(e));
        }
        try {
            View starRatingView = adView.getStarRatingView();
            if (starRatingView != null) {
                Double starRating = mediationAd.getStarRating();
                // A missing rating or one below 3.0 hides the view. For example, 4.5 shows the
                // view and sets 4.5 on a RatingBar, while 2.9 hides it.
                if (starRating != null && !(starRating < 3.0)) {
                    starRatingView.setVisibility(View.VISIBLE);
                    if (starRatingView instanceof RatingBar) {
                        ((RatingBar) starRatingView).setRating((float) starRating.doubleValue());
                    }
                } else {
                    starRatingView.setVisibility(View.GONE);
                }
            }
        } catch (AssertionError assertionError2) {
            throw assertionError2;
        } catch (Throwable e) {
            Logger2.log(6, this, "Populate Ad Star Rating assets " + Log.getStackTraceString(e));
        }

        AdSize2 adSpec = this.adSizeSpec;
        // For templates shorter than 50, the body divider is shown only when the body text is
        // non-empty.
        if (adSpec != null && adSpec.height < 50) {
            View viewBodyDivider = adView.findViewById(R.id.cas_native_body_divider);
            if (viewBodyDivider != null) {
                String body = mediationAd.getBody();
                int visibility = body != null && body.length() != 0 ? View.VISIBLE : View.GONE;
                viewBodyDivider.setVisibility(visibility);
            }
        }
        // Clearing the flag enables trackAdView. If the view is not yet attached, a later
        // trackAdView call registers the ad.
        this.isAttachPending = false;
        if (adView.isAttachedToWindow()) {
            this.trackAdView(adView);
        } else {
            Logger2.log(3, this, "The ad registration postponed until the view is attached to the window");
        }
    }

    @Override // com.velvovik.mediation.LogTagProvider
    public final String getLogTag() {
        return "Native Ad View";
    }
}
