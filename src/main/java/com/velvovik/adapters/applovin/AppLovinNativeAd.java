/*
 * Presents a loaded AppLovin MAX native ad as the mediation layer's native ad. The constructor
 * copies text, rating, images and flags from the MaxNativeAd into base-class fields. The loader
 * may later set wrappedAd and overwrite some of those fields. onRenderedInView swaps the plain
 * content view for an AppLovinNativeAdView, bound by view ids to the template, and asks the
 * loader's SDK object to render into it; onDetachFromView reverses that swap. maxAd becomes null
 * on destroy, so every method that reads it then treats the ad as gone.
 */
package com.velvovik.adapters.applovin;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.api.AdCallback;
import com.ironsource.ki;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d;

import java.lang.ref.WeakReference;

import unnamed.AdError2;
import unnamed.Errors;

public final class AppLovinNativeAd extends com.velvovik.mediation.MediationNativeAd {

    /**
     * Owner of the nativeLoader SDK object that is used here for render and destroy.
     */
    public final AppLovinNativeAdLoader loader;

    /**
     * Null after destroy; each method copies it into a local before checking it.
     */
    public MaxAd maxAd;
    /**
     * Set by the loader when the MAX native ad is a WrappedNativeAd; detach, render and expiry
     * checks are forwarded to it.
     */
    public com.velvovik.mediation.MediationNativeAd wrappedAd;

    public AppLovinNativeAd(@NonNull MaxNativeAd ad, @NonNull MaxAd maxAd, @NonNull AppLovinNativeAdLoader loader) {
        this.loader = loader;
        this.maxAd = maxAd;
        fillRawInfo(ad);
    }

    private void fillRawInfo(@NonNull final MaxNativeAd ad) {
        setHeadline(ad.getTitle());
        setBody(ad.getBody());
        setAdvertiser(ad.getAdvertiser());
        setCallToAction(ad.getCallToAction());
        setStarRating(ad.getStarRating());

        // A fixed label that the loader may replace with the wrapped ad's label.
        setAdLabel("Ad");

        setMediaContentAspectRatio(ad.getMediaContentAspectRatio());
        // Starts at 0; the loader may copy a value from the wrapped ad.
        setMediaContentHeightRequired(0);

        // Video is inferred from the presence of a media view, and media content starts equal to
        // it. A main image below forces media content to true: with no media view but a main
        // image, video is false and media is true.
        setHasVideoContent(ad.getMediaView() != null);
        setHasMediaContent(getHasVideoContent());
        setHasAdChoices(ad.getOptionsView() != null);

        MaxNativeAd.MaxNativeAdImage image = ad.getIcon();
        if (image != null) {
            setIcon(image.getDrawable());
            setIconUri(image.getUri());
        }

        image = ad.getMainImage();
        if (image != null) {
            setMediaImage(image.getDrawable());
            setMediaImageUri(image.getUri());
            setHasMediaContent(true);
        }
    }

    /**
     * Gives a view a generated id when it has none, so the binder can find it by id. A null view
     * yields NO_ID, which the binder receives for absent template parts.
     */
    public static int ensureViewId(View view) {
        if (view != null) {
            if (view.getId() == View.NO_ID)
                view.setId(View.generateViewId());
            return view.getId();
        }
        return View.NO_ID;
    }

    @Nullable
    @Override
    public View createAdChoicesContentView(@NonNull Context context) {
        MaxAd maxAd = this.maxAd;
        MaxNativeAd nativeAd = maxAd != null ? maxAd.getNativeAd() : null;
        // Wrapped view is a child of an existing parent.
        // Remove the wrapped view from its existing parent before putting it in another parent.
        View optionsView = nativeAd != null ? nativeAd.getOptionsView() : null;
        if (optionsView != null) {
            // Only the detach step is guarded; if it throws, the error is ignored and the view is
            // still added to the new frame.
            try {
                ViewParent optionsParent = optionsView.getParent();
                ViewGroup parent = optionsParent instanceof ViewGroup
                        ? (ViewGroup) optionsParent : null;
                if (parent != null) parent.removeView(optionsView);
            } catch (Throwable ignored) {
            }
            ViewGroup adFrame = new FrameLayout(context);

            adFrame.addView(optionsView);

            // A square of 15 dp converted to pixels, so a density of 2.0 gives a 30 x 30 px frame.
            int size = Errors.roundToInt(context.getResources().getDisplayMetrics().density * 15f);
            adFrame.setLayoutParams(new FrameLayout.LayoutParams(size, size));
            return adFrame;
        }
        return null;
    }

    @Nullable
    @Override
    public View createMediaContentView(@NonNull Context context) {
        MaxAd maxAd = this.maxAd;
        MaxNativeAd ad = maxAd != null ? maxAd.getNativeAd() : null;
        View mediaView = ad != null ? ad.getMediaView() : null;
        // Falls back to the base class view when MAX supplies no media view.
        return mediaView != null ? mediaView : super.createMediaContentView(context);
    }

    @Override
    public void onDetachFromView(@NonNull View rootView, @NonNull FrameLayout destinationRoot, @NonNull View options) {
        // Assumes the root is a ViewGroup and that, after rendering, the AppLovin view sits at
        // index 0. Any other first child means nothing to undo, and only the base class detach
        // runs.
        ViewGroup root = (ViewGroup) rootView;
        super.onDetachFromView(rootView, destinationRoot, options);
        View adView = root.getChildAt(0);
        AppLovinNativeAdView appLovinView = adView instanceof AppLovinNativeAdView
                ? (AppLovinNativeAdView) adView : null;
        if (appLovinView == null) return;

        // A failure in the wrapped ad is logged rather than rethrown, so the view swap below still
        // happens.
        if (wrappedAd != null) {
            try {
                wrappedAd.onDetachFromView(appLovinView, destinationRoot, options);
            } catch (Throwable e) {
                Log.e("CAS.AI", "onDetachFromView failed", e);
            }
        }
        // Reverses the render swap: the AppLovin view leaves root, and destinationRoot is moved
        // out of its current parent back into root.
        root.removeView(appLovinView);
        ViewParent srcParent = destinationRoot.getParent();
        ViewGroup parent = srcParent instanceof ViewGroup ? (ViewGroup) srcParent : null;
        if (parent != null) parent.removeView(destinationRoot);
        root.addView(destinationRoot);
    }

    @Override
    public void onRenderedInView(@NonNull View rootView, @NonNull FrameLayout contentView, @NonNull View options, @NonNull AdCallback callback) {
        ViewGroup root = (ViewGroup) rootView;
        MaxAd ad = maxAd;
        // A null maxAd or a missing native ad reports NOT_READY and leaves root untouched.
        if ((ad != null ? ad.getNativeAd() : null) == null) {
            callback.onAdShowError(AdError2.NOT_READY, this);
            return;
        }
        // The content view is taken out of root because the binder is built around it and the
        // AppLovin view is added to root in its place.
        root.removeView(contentView);

        // Assumes options is a NativeAdTemplateView. For AdChoices, the id of the container's
        // first child is bound, not the container itself; with no container, NO_ID is bound.
        com.velvovik.sdk.nativead.NativeAdTemplateView views =
                (com.velvovik.sdk.nativead.NativeAdTemplateView) options;
        ViewGroup adChoicesView = views.getAdChoicesView();
        MaxNativeAdViewBinder adViewBinding = new MaxNativeAdViewBinder
                .Builder(contentView)
                .setTitleTextViewId(ensureViewId(views.getHeadlineView()))
                .setBodyTextViewId(ensureViewId(views.getBodyView()))
                .setCallToActionButtonId(ensureViewId(views.getCallToActionView()))
                .setAdvertiserTextViewId(ensureViewId(views.getAdvertiserView()))
                .setIconImageViewId(ensureViewId(views.getIconView()))
                .setMediaContentViewGroupId(ensureViewId(views.getMediaView()))
                .setOptionsContentViewGroupId(
                        ensureViewId(adChoicesView == null ? null
                                : adChoicesView.getChildAt(0)))
                .build();

        AppLovinNativeAdView adView = new AppLovinNativeAdView(adViewBinding, root.getContext());
        root.addView(adView);
        // On a successful render, the wrapped ad's WrappedAdListener gets a weak reference to this
        // callback, and then the wrapped ad is rendered inside the AppLovin view.
        if (loader.nativeLoader.render(adView, ad)) {
            com.velvovik.mediation.MediationNativeAd wrappedAd = this.wrappedAd;
            if (wrappedAd != null) {
                AdCallback callback1 = wrappedAd.getListener();
                com.velvovik.adapters.applovin.core.WrappedAdListener adapter = callback1 instanceof com.velvovik.adapters.applovin.core.WrappedAdListener
                        ? (com.velvovik.adapters.applovin.core.WrappedAdListener) callback1 : null;
                if (adapter != null) {
                    adapter.callbackReference = new WeakReference<>(callback);
                }
                wrappedAd.onRenderedInView(adView, contentView, options, callback);
            }
        } else {
            // On a failed render the swap is undone: the AppLovin view is removed, the content
            // view returns to root, and NOT_READY is reported.
            ki.c("Internal AppLovinSdk native ad render exception");
            root.removeView(adView);
            ViewParent contentParent = contentView.getParent();
            if (contentParent instanceof ViewGroup) ((ViewGroup) contentParent).removeView(contentView);
            root.addView(contentView);
            callback.onAdShowError(AdError2.NOT_READY, this);
        }
    }

    @Override
    public boolean isExpired() {
        // Checks run in order: base expiry, a missing native ad (logged at level 3 with a reason
        // that tells a null maxAd apart from missing assets), SDK expiry, then wrapped-ad expiry.
        if (super.isExpired()) return true;
        MaxAd ad = maxAd;
        MaxNativeAd nativeAd = ad != null ? ad.getNativeAd() : null;

        if (nativeAd == null) {
            AdCallback adCallback = getListener();
            if (adCallback != null) {
                String msg = maxAd == null
                        ? "AL Ad Info not found"
                        : "AL Native Ad not found";
                if (d.v(adCallback, 3)) {
                    Logger2.log(3, adCallback, getSourceName() + ": " + msg);
                }
            }
            return true;
        } else if (nativeAd.isExpired()) {
            return true;
        } else if (wrappedAd != null && wrappedAd.isExpired()) {
            AdCallback callback = getListener();
            if (callback != null && d.v(callback, 3)) {
                String msg = "Content in Wrapper is Expired";
                Logger2.log(3, callback, getSourceName() + ": " + msg);
            }
            return true;
        }
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();
        MaxAd ad = maxAd;
        if (ad != null) {
            // Nulled before being handed to the loader, so a second destroy call skips the SDK
            // destroy.
            maxAd = null;
            loader.nativeLoader.destroy(ad);
        }
    }
}
