/*
 * Turns an ad bundle into a renderer chosen by the bundle's impression type, and records it as
 * this loader's active ad. A banner with non-empty markup becomes a BannerAdView, and a native
 * display ad with a non-empty image URL becomes a prepared NativeAdLoader; both are handed to
 * onAdReady at once. Video and native-video ads with non-empty VAST XML become a NativeAdHost that
 * starts loading its VAST with a BannerLoadListener. Every other case returns an error type
 * instead of a renderer.
 */
package com.dalmeria.sdk.nativead;

import android.content.Context;
import android.text.TextUtils;

import com.dalmeria.sdk.ad.AdBundle;
import com.dalmeria.sdk.ad.AdErrorType;
import com.dalmeria.sdk.api.AdSessionKey;
import com.dalmeria.sdk.banner.BannerAdView;
import com.dalmeria.sdk.interstitial.AdLoader;
import com.dalmeria.sdk.interstitial.AdRequestContext;
import com.dalmeria.sdk.delegate.LoadDelegate;
import com.dalmeria.sdk.host.NativeAdHost;
import com.dalmeria.sdk.host.NativeAdLoader;
import com.dalmeria.sdk.media.MediaCacheManager;
import com.dalmeria.sdk.request.RequestParams;
import com.dalmeria.sdk.rtb.BannerSpec;
import com.dalmeria.sdk.rtb.ImageAsset;
import com.dalmeria.sdk.rtb.ImpType;
import com.dalmeria.sdk.rtb.NativeSpec;
import com.dalmeria.sdk.rtb.VideoSpec;
import com.dalmeria.sdk.settings.SdkSettings;
import com.dalmeria.sdk.retry.AdViewStyle;
import com.dalmeria.sdk.tracking.AdReporter;
import com.dalmeria.sdk.ui.HexEncoder;

import java.util.Locale;

import unnamed.ConcatHelper;

public final class BannerNativeLoader extends AdLoader {
   /**
    * Set only by a successful createAd and returned by activeAd; it stays null until then.
    */
   public AdRenderer renderer;

   public BannerNativeLoader(
      Context context,
      AdViewStyle style,
      RequestParams requestParams,
      AdReporter reporter,
      MediaCacheManager mediaCacheManager,
      SdkSettings settings,
      long timeout,
      AdRequestContext requestContext,
      AdRequestWrapper requestWrapper,
      LoadDelegate loadDelegate
   ) {
      super(context, style, requestParams, reporter, mediaCacheManager, settings, timeout, requestContext, requestWrapper, loadDelegate);
   }

   @Override
   public final AdErrorType createAd(AdBundle bundle, long requestTime) {
      ImpType impType = bundle.ad.getImpType();
      if (impType == ImpType.IMP_TYPE_BANNER) {
         if (bundle.ad.hasBanner()) {
            BannerSpec banner = bundle.ad.banner;
            // A null banner is swapped for the default instance so the markup check cannot throw.
            if (banner == null) {
               banner = BannerSpec.DEFAULT_INSTANCE;
            }

            if (!TextUtils.isEmpty(banner.getMarkup())) {
               BannerAdView bannerView = new BannerAdView(this.context, this.style, this.requestContext(), bundle, this.requestParams, this.reporter, this.mediaCacheManager, requestTime);
               this.renderer = new AdRenderer(null, bannerView, bannerView);
               // Auto load is turned on only when the ad's autoLoad field is exactly 1.
               if (bannerView.bundle.ad.autoLoad == 1) {
                  bannerView.setAutoLoad(true);
               }

               // Banners need no further loading, so readiness is signalled before returning.
               this.onAdReady(this.renderer);
               return null;
            }
         }

         return AdErrorType.BANNER_UNAVAILABLE;
      } else if (impType != ImpType.IMP_TYPE_VIDEO && impType != ImpType.IMP_TYPE_NATIVE_VIDEO) {
         if (impType == ImpType.IMP_TYPE_NATIVE_DISPLAY) {
            if (bundle.ad.hasNativeSpec()) {
               NativeSpec nativeSpec = bundle.ad.nativeSpec;
               if (nativeSpec == null) {
                  nativeSpec = NativeSpec.DEFAULT_INSTANCE;
               }

               if (nativeSpec.hasImage()) {
                  nativeSpec = bundle.ad.nativeSpec;
                  if (nativeSpec == null) {
                     nativeSpec = NativeSpec.DEFAULT_INSTANCE;
                  }

                  ImageAsset image = nativeSpec.image;
                  // Both the spec and the image fall back to default instances, so a missing image
                  // yields NATIVE_UNAVAILABLE through the URL check rather than an exception.
                  if (image == null) {
                     image = ImageAsset.DEFAULT_INSTANCE;
                  }

                  if (!TextUtils.isEmpty(image.getUrl())) {
                     NativeAdLoader nativeLoader = new NativeAdLoader(this.context, this.style, this.requestContext(), bundle, this.requestParams, this.reporter, this.mediaCacheManager, requestTime);
                     this.renderer = new AdRenderer(nativeLoader, null, nativeLoader);
                     // prepare runs before onAdReady, so the loader is prepared by the time
                     // readiness is signalled.
                     nativeLoader.prepare();
                     this.onAdReady(this.renderer);
                     return null;
                  }
               }
            }

            return AdErrorType.NATIVE_UNAVAILABLE;
         } else {
            return AdErrorType.UNSUPPORTED_IMP_TYPE;
         }
      } else {
         if (bundle.ad.hasVideo()) {
            VideoSpec video = bundle.ad.video;
            if (video == null) {
               video = VideoSpec.DEFAULT_INSTANCE;
            }

            if (!TextUtils.isEmpty(video.getVastXml())) {
               NativeAdHost videoHost = new NativeAdHost(this.context, this.style, this.requestContext(), bundle, this.requestParams, this.reporter, this.mediaCacheManager, requestTime, this.loadDelegate);
               this.renderer = new AdRenderer(videoHost, null, videoHost);
               // No onAdReady call is made here; VAST loading starts with a BannerLoadListener for
               // this loader, and null is returned as soon as loading has begun.
               videoHost.loadVast(new BannerLoadListener(this));
               return null;
            }
         }

         return AdErrorType.VIDEO_UNAVAILABLE;
      }
   }

   @Override
   public final String slotKey(String key) {
      // Appends "_1" to the key, so "slot" becomes "slot_1".
      int state = HexEncoder.state;
      Locale locale = Locale.ENGLISH;
      return ConcatHelper.concat(key, "_1");
   }

   @Override
   public final AdSessionKey activeAd() {
      return this.renderer;
   }
}
