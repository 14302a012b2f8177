/*
 * Presents a loaded ad as native-ad data by combining an optional AdHost (nativeAd), an optional
 * BannerAdView and a required AdHostContext delegate. Lifecycle callbacks, context, tracking URLs,
 * bundle, session and reporter are forwarded to the delegate, and media and icon queries go to
 * nativeAd. Size and view queries go to the banner view, and each of these returns an empty or
 * zero default when its source is null. Title, description and call-to-action text fall back step
 * by step from the host, to the bundle, to the VAST creative (title and description only), to a
 * localized default string. registerViewForInteraction forwards to the host first and then adjusts
 * the overlay and the media view's click flags.
 */
package com.dalmeria.sdk.nativead;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalmeria.sdk.AdOptionsView;
import com.dalmeria.sdk.AdSize;
import com.dalmeria.sdk.MediaView;
import com.dalmeria.sdk.Size;
import com.dalmeria.sdk.VideoController;
import com.dalmeria.sdk.ad.AdErrorType;
import com.dalmeria.sdk.api.AdSessionKey;
import com.dalmeria.sdk.api.BundleHolder;
import com.dalmeria.sdk.api.ExtendedHost;
import com.dalmeria.sdk.api.NativeAdInfo;
import com.dalmeria.sdk.banner.BannerAdView;
import com.dalmeria.sdk.base.AdHostContext;
import com.dalmeria.sdk.host.AdHost;
import com.dalmeria.sdk.host.NativeAdHost;
import com.dalmeria.sdk.host.ViewUtils;
import com.dalmeria.sdk.publish.R;
import com.dalmeria.sdk.rtb.AdType;
import com.dalmeria.sdk.rtb.ClickAreaConfig;
import com.dalmeria.sdk.rtb.ImageAsset;
import com.dalmeria.sdk.rtb.InteractionConfig;
import com.dalmeria.sdk.tracking.AdReporter;
import com.dalmeria.sdk.ui.HexEncoder;
import com.dalmeria.sdk.util.ResourceStrings;
import com.dalmeria.sdk.vast.VastCreative;
import com.dalmeria.sdk.widget.MediaViewImpl;

import java.util.Collection;
import java.util.List;

public abstract class NativeAdWrapper extends LoadedAdEntry {
   /**
    * May be null; every method that uses it checks it first and returns "", 0, null or false
    * instead.
    */
   public final AdHost nativeAd;
   public final AdHostContext delegate;
   public final BannerAdView adViewHolder;

   public NativeAdWrapper(AdHost nativeAd, BannerAdView adViewHolder, AdHostContext delegate) {
      super(delegate);
      this.delegate = delegate;
      this.adViewHolder = adViewHolder;
      this.nativeAd = nativeAd;
   }

   @Override
   public final void onError(AdErrorType error) {
      // Every incoming error is replaced by NATIVE_AD_ERROR, so the delegate never sees the
      // original error type.
      this.delegate.onError(AdErrorType.NATIVE_AD_ERROR);
   }

   @Override
   public final void onImpression() {
      this.delegate.onImpression();
   }

   @Override
   public final void onClick() {
      this.delegate.onClick();
   }

   @Override
   public final void notifyEvent(int event) {
   }

   @Override
   public final void reportSize(int width, int height) {
      this.delegate.reportSize(width, height);
   }

   @Override
   public final Context getContext() {
      return this.delegate.getContext();
   }

   @Override
   public final Activity getActivity() {
      return this.delegate.getActivity();
   }

   @Override
   public final Collection getTrackingUrls() {
      return this.delegate.trackingUrls;
   }

   @Override
   public final Collection getExtraTrackingUrls() {
      return this.delegate.extraTrackingUrls;
   }

   @Override
   public final com.dalmeria.sdk.events.EventDispatcher getEventDispatcher() {
      return this.delegate.eventDispatcher;
   }

   @Override
   public final AdType getAdType() {
      return this.delegate.bundle.ad.getAdType();
   }

   @Override
   public final com.dalmeria.sdk.ad.AdBundle getAdBundle() {
      return this.delegate.bundle;
   }

   @Override
   public final com.dalmeria.sdk.ad.LoadSession getSession() {
      return this.delegate.session;
   }

   @Override
   public final Size getContainerSize() {
      return this.delegate.getContainerSize();
   }

   @Override
   public final AdReporter getReporter() {
      return this.delegate.reporter;
   }

   @Override
   public final float getMediaContentAspectRatio() {
      return this.nativeAd != null ? this.nativeAd.getMediaContentAspectRatio() : 0.0F;
   }

   @Override
   public final VideoController getVideoController() {
      return this.nativeAd != null ? this.nativeAd.getVideoController() : null;
   }

   @Override
   public final View adView() {
      return this.adViewHolder != null ? this.adViewHolder.adView() : null;
   }

   @Override
   public final AdSize getAdSize() {
      // Without a banner view the size is 0 by 0.
      return this.adViewHolder != null ? this.adViewHolder.getAdSize() : new AdSize(0, 0);
   }

   @Override
   public final Size getCreativeSize() {
      return this.delegate.getCreativeSize();
   }

   @Override
   public final boolean hasIcon() {
      AdHost host = this.nativeAd;
      if (host != null) {
         ImageAsset icon = host.getIcon();
         // A non-blank icon URL answers true directly; otherwise the host's own hasIcon decides.
         return icon != null && !HexEncoder.isBlank((CharSequence)icon.getUrl()) ? true : this.nativeAd.hasIcon();
      } else {
         return false;
      }
   }

   @Override
   public final String getWarning() {
      // The warning text is always empty.
      return "";
   }

   @Override
   public final String getTitle() {
      // Title order: host title text, then the bundle title, then the VAST creative title, then
      // the localized default. For example, with empty host and bundle titles and a creative
      // titled "X", the result is "X".
      NativeAdInfo info = this.nativeAd;
      if (info == null) {
         return "";
      } else {
         info = this.nativeAd;
         String title = info.getTitleText();
         if (!TextUtils.isEmpty(title)) {
            return title;
         } else {
            title = this.nativeAd.bundle.ad.getTitle();
            if (!TextUtils.isEmpty(title)) {
               return title;
            } else {
               AdHost host = this.nativeAd;
               // Only hosts that implement ExtendedHost are checked for a VAST creative, and they
               // are cast to NativeAdHost for that.
               if (host instanceof ExtendedHost) {
                  VastCreative creative = ((NativeAdHost)((ExtendedHost)host)).vastCreative();
                  title = "";
                  if (creative != null) {
                     title = creative.title;
                  }

                  if (!TextUtils.isEmpty(title)) {
                     return title;
                  }
               }

               return ResourceStrings.get(this.delegate.getContext(), R.string.dalmeria_ad_title_default, new Object[0]);
            }
         }
      }
   }

   @Override
   public final String getDescription() {
      // Description follows the same order as the title, ending with the default description
      // string.
      NativeAdInfo info = this.nativeAd;
      if (info == null) {
         return "";
      } else {
         info = this.nativeAd;
         String description = info.getDescriptionText();
         if (!TextUtils.isEmpty(description)) {
            return description;
         } else {
            description = this.nativeAd.bundle.ad.getDescription();
            if (!TextUtils.isEmpty(description)) {
               return description;
            } else {
               AdHost host = this.nativeAd;
               if (host instanceof ExtendedHost) {
                  VastCreative creative = ((NativeAdHost)((ExtendedHost)host)).vastCreative();
                  description = "";
                  if (creative != null) {
                     description = creative.description;
                  }

                  if (!TextUtils.isEmpty(description)) {
                     return description;
                  }
               }

               return ResourceStrings.get(this.delegate.getContext(), R.string.dalmeria_ad_description_default, new Object[0]);
            }
         }
      }
   }

   @Override
   public final String getAdvertiser() {
      // Gives "" when there is no host.
      return this.nativeAd != null ? this.nativeAd.getAdvertiser() : "";
   }

   @Override
   public final String getCallToAction() {
      // The call to action uses the host's text, then the bundle's label. After that it picks a
      // default string: dalmeria_ad_cta_install when the bundle names an app package, and
      // dalmeria_ad_cta_default when it does not.
      NativeAdInfo info = this.nativeAd;
      if (info != null) {
         String cta = info.getCtaText();
         if (!TextUtils.isEmpty(cta)) {
            return cta;
         } else {
            cta = this.nativeAd.bundle.ad.getCtaLabel();
            if (!TextUtils.isEmpty(cta)) {
               return cta;
            } else {
               AdSessionKey session = this.delegate;
               if (TextUtils.isEmpty(this.nativeAd.bundle.ad.getAppPackage())) {
                  cta = ResourceStrings.get(session.getContext(), R.string.dalmeria_ad_cta_default, new Object[0]);
               } else {
                  cta = ResourceStrings.get(session.getContext(), R.string.dalmeria_ad_cta_install, new Object[0]);
               }

               return cta;
            }
         }
      } else {
         return "";
      }
   }

   @Override
   public final void registerViewForInteraction(ViewGroup container, MediaView mediaView, ImageView iconView, AdOptionsView optionsView, List clickableViews) {
      // Does nothing without a host; the overlay and media-view settings below are applied only
      // after the host has registered, and only when a container is given.
      if (this.nativeAd != null) {
         this.nativeAd.registerViewForInteraction(container, mediaView, iconView, optionsView, clickableViews);
         if (container != null) {
            // Read once here and used both to decide on the overlay and to set the media view's
            // full-area flag.
            boolean fullAreaClickable = this.nativeAd.isFullAreaClickable();
            if (fullAreaClickable && this.nativeAd.overlayContainer != null) {
               // The overlay is attached only when the host is full-area clickable and has an
               // overlay container.
               ViewUtils.attachOverlay(this.nativeAd.overlayContainer, container, 1, this.nativeAd, this.nativeAd.getViewBinder());
            }

            if (mediaView != null) {
               BundleHolder holder = this.nativeAd;
               // The video stays clickable unless the bundle has an interaction config with a
               // click area whose mode is not 1. For example, mode 0 makes it not clickable, and
               // having no config leaves it clickable.
               boolean videoClickable = true;
               if (holder.bundle.ad.hasInteractionConfig()) {
                  InteractionConfig config = holder.bundle.ad.interactionConfig;
                  if ((config == null ? InteractionConfig.DEFAULT_INSTANCE : config).hasClickArea()) {
                     InteractionConfig currentConfig = holder.bundle.ad.interactionConfig;
                     ClickAreaConfig clickArea = (currentConfig == null ? InteractionConfig.DEFAULT_INSTANCE : currentConfig).clickArea;
                     if ((clickArea == null ? ClickAreaConfig.DEFAULT_INSTANCE : clickArea).mode != 1) {
                        videoClickable = false;
                     }
                  }
               }

               ((MediaViewImpl)mediaView.getViewImpl()).videoClickable = videoClickable;

               MediaViewImpl viewImpl = (MediaViewImpl)mediaView.getViewImpl();
               // Detail clicks are always turned off, and the click target, if present, is made
               // not clickable, whatever the config says.
               viewImpl.detailClickable = false;
               View clickTarget = viewImpl.clickTarget;
               if (clickTarget != null) {
                  clickTarget.setClickable(false);
               }

               viewImpl = (MediaViewImpl)mediaView.getViewImpl();
               viewImpl.fullAreaClickable = fullAreaClickable;
            }
         }
      }
   }
}
