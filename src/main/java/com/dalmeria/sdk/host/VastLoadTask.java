/*
 * Parses the VAST XML given for a NativeAdHost, reports one VAST_LOAD event, and then either fails
 * the callback or starts downloading the creative's media file. The steps run in a fixed order:
 * parse, classify the result, check for a load timeout, report, then act on the result. Each step
 * leaves its results on the shared host (vastParser, errorTracker, materials, assetMask, session
 * marks), and later steps read them back from there. If the session is already marked
 * "load_timeout", the task reports nothing and never invokes the callback.
 */
package com.dalmeria.sdk.host;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.dalmeria.sdk.ad.AdErrorType;
import com.dalmeria.sdk.api.AdLoadCallback;
import com.dalmeria.sdk.api.AdMaterialProvider;
import com.dalmeria.sdk.beacon.VastErrorTracker;
import com.dalmeria.sdk.concurrent.AppExecutors;
import com.dalmeria.sdk.download.DownloadRegistry;
import com.dalmeria.sdk.media.MediaCacheManager;
import com.dalmeria.sdk.media.MediaFetchTask;
import com.dalmeria.sdk.media.MediaLoadRequest;
import com.dalmeria.sdk.proto.ExceptionFactory;
import com.dalmeria.sdk.R.RequestFactory;
import com.dalmeria.sdk.rtb.AdEvent;
import com.dalmeria.sdk.rtb.AdEventBuilder;
import com.dalmeria.sdk.rtb.AdRequest2;
import com.dalmeria.sdk.rtb.AdRequestType;
import com.dalmeria.sdk.rtb.AdType;
import com.dalmeria.sdk.rtb.NetworkConfig;
import com.dalmeria.sdk.tracking.EventReporter;
import com.dalmeria.sdk.ui.HexEncoder;
import com.dalmeria.sdk.vast.MediaFile;
import com.dalmeria.sdk.vast.VastCreative;
import com.dalmeria.sdk.vast.VastError;
import com.dalmeria.sdk.vast.VastParser;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;

public final class VastLoadTask implements Runnable {
   public final NativeAdHost host;
   public final String vastXml;
   public final AdLoadCallback callback;

   public VastLoadTask(NativeAdHost host, String vastXml, AdLoadCallback callback) {
      this.host = host;
      this.vastXml = vastXml;
      this.callback = callback;
   }

   @Override
   public final void run() {
      NativeAdHost host = this.host;
      String vastXml = this.vastXml;
      AdErrorType error;
      // Blank XML fails with EMPTY_VAST before any parser is created, so host.vastParser is not
      // replaced on this path.
      if (HexEncoder.isBlank((CharSequence)vastXml)) {
         error = AdErrorType.EMPTY_VAST;
      } else {
         VastParser parser = new VastParser();
         // The parser is put on the host before parsing, so the later reads of host.vastParser
         // (wrapperUrl, errorUrls, adSystem, wrapperCount) see this run's parser.
         host.vastParser = parser;
         Context context = host.context;
         parser.error = null;
         parser.wrapperCount = 0;
         VastCreative creative;
         if (HexEncoder.isBlank((CharSequence)vastXml)) {
            parser.error = new VastError(AdErrorType.EMPTY_VAST, (Throwable)null);
            creative = null;
         } else {
            // parseTime is assigned only when both parse and validate finish without throwing.
            long parseStart = SystemClock.elapsedRealtime();
            creative = null;
            try {
               creative = parser.parse(context, vastXml, parser.parseOptions, new ArrayList(), 0);
               if (creative != null) {
                  parser.validate(creative);
               }

               parser.parseTime = SystemClock.elapsedRealtime() - parseStart;
            } catch (Throwable e) {
               Objects.toString(e.getCause());
               parser.error = new VastError(AdErrorType.VAST_PARSE_ERROR, e);
            }
         }

         // An http (non-https) wrapper URL takes precedence over everything else, so even a parsed
         // creative is rejected with VAST_HTTP_URL and code 2 is sent to the error URLs.
         if (URLUtil.isHttpUrl(host.vastParser.wrapperUrl)) {
            VastErrorTracker.report(host.context, AppExecutors.network(), 2, host.vastParser.errorUrls);
            error = AdErrorType.VAST_HTTP_URL;
         } else if (creative != null && creative.mediaFile != null) {
            NetworkConfig networkConfig = host.bundle.ad.networkConfig;
            host.errorTracker = new VastErrorTracker(host, host.reporter, creative, host.adSettings, networkConfig == null ? NetworkConfig.DEFAULT_INSTANCE : networkConfig);
            AdMaterialProvider materials = host.materials = new AdMaterialProvider(creative);
            // The mask is zeroed first so that it reflects only this creative's assets.
            host.assetMask = 0;
            // bit 1: video asset present, bit 2: companion asset present
            if (materials.getVideoAsset() != null) {
               host.assetMask |= 1;
            }

            if (host.materials.getCompanionAsset() != null) {
               host.assetMask |= 2;
            }

            error = null;
         } else {
            // Each parser error code gets its own report code (for example, 20017 sends 7), and
            // any other code sends 1. When no error was recorded, nothing is sent and the result
            // becomes VAST_LOAD_FAILED.
            VastParser failedParser = host.vastParser;
            error = failedParser.error;
            ArrayList errorUrls = failedParser.errorUrls;
            if (error != null) {
               int code = error.code;
               if (code == 20014) {
                  VastErrorTracker.report(host.context, AppExecutors.network(), 5, errorUrls);
               } else if (code == 20017) {
                  VastErrorTracker.report(host.context, AppExecutors.network(), 7, errorUrls);
               } else if (code == 20018) {
                  VastErrorTracker.report(host.context, AppExecutors.network(), 9, errorUrls);
               } else if (code == 20023) {
                  VastErrorTracker.report(host.context, AppExecutors.network(), 2, errorUrls);
               } else if (code == 20024) {
                  VastErrorTracker.report(host.context, AppExecutors.network(), 3, errorUrls);
               } else if (code == 20022) {
                  VastErrorTracker.report(host.context, AppExecutors.network(), 4, errorUrls);
               } else {
                  VastErrorTracker.report(host.context, AppExecutors.network(), 1, errorUrls);
               }
            }

            if (error == null) {
               error = AdErrorType.VAST_LOAD_FAILED;
            }
         }
      }

      // When a load timeout has already been marked, the task returns without reporting an event
      // and without calling the callback.
      if (this.host.session.hasMark("load_timeout")) {
         return;
      }

      NativeAdHost reportHost = this.host;
      // Duration is 0 when the host has no creative, for example after a parse failure.
      long duration = reportHost.vastCreative() != null ? reportHost.vastCreative().duration : 0L;
      String adSystem = "";
      String wrapperUrl = "";
      VastParser parser = reportHost.vastParser;
      int wrapperCount;
      int parseTime;
      // A null parser (blank XML) leaves adSystem and wrapperUrl empty and both counts at 0.
      if (parser != null) {
         adSystem = parser.adSystem;
         if (error != null) {
            // The wrapper URL is copied only on failure, so failedUrl appears only in failed
            // events.
            wrapperUrl = parser.wrapperUrl;
         }

         wrapperCount = parser.wrapperCount;
         parseTime = (int)parser.parseTime;
      } else {
         parseTime = 0;
         wrapperCount = 0;
      }

      EventReporter reporter = reportHost.reporter;
      AdEventBuilder builder = AdEvent.DEFAULT_INSTANCE.toBuilder();
      builder.duration = (int)duration;
      builder.onChanged();
      builder.wrapperCount = wrapperCount;
      builder.onChanged();
      builder.assetMask = reportHost.assetMask;
      builder.onChanged();
      builder.parseTime = parseTime;
      builder.onChanged();
      String traceId = reportHost.getTraceId();
      // Empty traceId, wrapperUrl and adSystem values are left unset in the event rather than
      // written as "".
      if (!TextUtils.isEmpty(traceId)) {
         builder.traceId = traceId;
         builder.onChanged();
      }

      if (!TextUtils.isEmpty(wrapperUrl)) {
         builder.failedUrl = wrapperUrl;
         builder.onChanged();
      }

      if (!TextUtils.isEmpty(adSystem)) {
         builder.adSystem = adSystem;
         builder.onChanged();
      }

      // A failure writes result 0 with the error code and message, turning a null message into "".
      // A success writes only result 1.
      if (error != null) {
         builder.result = 0;
         builder.onChanged();
         builder.errorCode = error.code;
         builder.onChanged();
         String message = AdErrorType.messageOf(error);
         int state = HexEncoder.state;
         builder.errorMessage = message == null ? "" : message;
         builder.onChanged();
      } else {
         builder.result = 1;
         builder.onChanged();
      }

      AdRequest2 request = RequestFactory.create(reportHost.session, reportHost.bundle, reportHost.getContainerSize()).toRequest();
      AdRequestType requestType = AdRequestType.VAST_LOAD;
      AdEvent event = builder.buildPartial();
      // The event is built partially and checked; an uninitialized event throws the exception from
      // ExceptionFactory instead of being reported.
      if (!event.isInitialized()) {
         throw ExceptionFactory.create(event);
      }

      reporter.report(request, requestType, event);

      NativeAdHost target = this.host;
      AdLoadCallback callback = this.callback;
      if (error == null) {
         target.session.mark("va_parse_end", true);
         // A missing material provider or media file yields "", which fails the https check below
         // and ends with MEDIA_NOT_HTTPS.
         AdMaterialProvider materials = target.materials;
         String mediaUrl;
         if (materials != null) {
            MediaFile mediaFile = materials.creative.mediaFile;
            if (mediaFile != null) {
               mediaUrl = mediaFile.url;
            } else {
               mediaUrl = "";
            }
         } else {
            mediaUrl = "";
         }

         if (!URLUtil.isHttpsUrl(mediaUrl)) {
            callback.onLoadFailed(AdErrorType.MEDIA_NOT_HTTPS);
         } else {
            // Duration is treated as milliseconds and divided with integer division, so 4999 gives
            // 4 seconds and a RW_VIDEO creative is rejected with VIDEO_TOO_SHORT.
            int durationSeconds = (int)((target.vastCreative() != null ? target.vastCreative().duration : 0L) / 1000L);
            if (target.bundle.ad.getAdType() == AdType.RW_VIDEO && durationSeconds < 5) {
               callback.onLoadFailed(AdErrorType.VIDEO_TOO_SHORT);
            } else {
               Object[] args = new Object[2];
               long loadStart = System.currentTimeMillis();
               // The wall-clock start time goes to MediaLoadCallback, and "md_load_start" is
               // marked before the download is set up.
               MediaLoadCallback mediaCallback = new MediaLoadCallback(target, callback, loadStart);
               target.session.mark("md_load_start", true);
               MediaCacheManager cacheManager = target.mediaCacheManager;
               DownloadRegistry registry = cacheManager.registry;
               MediaLoadRequest loadRequest = new MediaLoadRequest(registry, mediaCallback, mediaUrl);
               args[0] = loadRequest;
               args[1] = mediaUrl;
               for (Object arg : args) {
                  Objects.requireNonNull(arg);
               }

               // The load request is added to the registry entry for this URL under the registry
               // lock, before the fetch task is submitted, so it is already listed when the fetch
               // starts.
               synchronized (registry.lock) {
                  registry.entryFor(mediaUrl).listeners.add(loadRequest);
               }

               // The fetch runs on the io executor and gets the same load request that was
               // registered above.
               ExecutorService service = AppExecutors.io();
               MediaFetchTask fetchTask = new MediaFetchTask(cacheManager, target, mediaUrl, loadRequest);
               ((AbstractExecutorService)service).submit(fetchTask);
            }
         }
      } else {
         // A parse failure marks "va_parse_end" as false and passes the classified error straight
         // to the callback.
         target.session.mark("va_parse_end", false);
         callback.onLoadFailed(error);
      }
   }
}
