/*
 * Keeps a per-placement cache of preloaded native ads and serves them to ad requests. fetchAd
 * turns the request's keywords into keyword groups through KeywordMatcher. If those give no
 * groups, it uses the words of the user context text instead. It then picks the highest-bid
 * unexpired ad whose assets overlap a group. Failing that, it takes the highest-bid unexpired ad
 * for the placement, unless remote config sets noCache to 1. The chosen ad is stopped, taken out
 * of cachedAds and passed to the listener; with no choice the listener gets NO_FILL. requestAd
 * starts one BannerNativeLoader per placement key, and loadingKeys refuses further loads for that
 * key until finishLoading removes it.
 */
package com.dalmeria.sdk.cache;

import android.content.Context;
import android.text.TextUtils;

import com.dalmeria.sdk.ad.mix.CIARequest;
import com.dalmeria.sdk.assets.AdAssets;
import com.dalmeria.sdk.base.AdErrorType;
import com.dalmeria.sdk.interstitial.AdLoadListener2;
import com.dalmeria.sdk.interstitial.AdLoader;
import com.dalmeria.sdk.interstitial.AdRequestContext;
import com.dalmeria.sdk.event.AdEventSink;
import com.dalmeria.sdk.host.HostContext;
import com.dalmeria.sdk.nativead.AdLoadRequest;
import com.dalmeria.sdk.nativead.AdRequestWrapper;
import com.dalmeria.sdk.nativead.BannerNativeLoader;
import com.dalmeria.sdk.loader.BaseAdWrapper;
import com.dalmeria.sdk.nativead.NativeAdWrapper;
import com.dalmeria.sdk.model.AdItem;
import com.dalmeria.sdk.R.RequestQueue;
import com.dalmeria.sdk.rtb.AdConfig;
import com.dalmeria.sdk.rtb.AdConfig2;
import com.dalmeria.sdk.rtb.SdkRemoteConfig;
import com.dalmeria.sdk.session.AuthToken;
import com.dalmeria.sdk.retry.AdViewStyle;
import com.dalmeria.sdk.ui.CollectionUtils;
import com.dalmeria.sdk.ui.HexEncoder;

import java.text.BreakIterator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class AdCache {
    public final Context context;
    public final RequestQueue adCreator;
    public final AdViewStyle viewStyle;
    public final com.dalmeria.sdk.report.AdReporter reporter;
    public final AdEventSink eventSink;
    public final HostContext sdkContext;
    public final long timeoutMillis;

    /**
     * Maps a placement key to a List of AdItem; every read and write in this class happens while
     * synchronized on this map.
     */
    public final HashMap cachedAds;
    /**
     * Placement keys with a load in progress, guarded by its own monitor rather than by cachedAds.
     */
    public final HashSet loadingKeys = new HashSet();

    public final KeywordMatcher keywordMatcher;

    public AdCache(Context context, AdViewStyle viewStyle, RequestQueue adCreator, com.dalmeria.sdk.report.AdReporter reporter, AdEventSink eventSink, HostContext sdkContext, long timeoutMillis) {
        this.context = context;
        this.viewStyle = viewStyle;
        this.adCreator = adCreator;
        this.reporter = reporter;
        this.eventSink = eventSink;
        this.sdkContext = sdkContext;
        this.timeoutMillis = timeoutMillis;
        keywordMatcher = new KeywordMatcher(this.context, this.sdkContext, this.reporter);
        cachedAds = new HashMap();
    }

    /**
     * requestTime is the caller's start time in epoch milliseconds; the latency reported is now
     * minus it, cast to int. The listener gets either onAdLoaded or onAdLoadError.
     */
    public final void fetchAd(AdRequestContext requestContext, CIARequest adRequest, long requestTime, AdLoadListener2 listener) {
        String userContext = adRequest != null ? adRequest.getUserContext() : null;
        List userKeywords = adRequest != null ? adRequest.getUserKeywords() : null;
        // Explicit user keywords take priority; the context text is only tokenized when they match
        // no group.
        List keywordGroups = keywordMatcher.match(userKeywords);
        if (CollectionUtils.isEmpty(keywordGroups)) {
            Set keywords;
            if (TextUtils.isEmpty(userContext)) {
                keywords = Collections.EMPTY_SET;
            } else {
                keywords = new LinkedHashSet();
                // The word iterator cuts the text into word and non-word segments. Trimming drops
                // blank ones, and the LinkedHashSet keeps first-seen order without duplicates. For
                // example "red shoes, red" gives {red, shoes, ","}, since punctuation segments are
                // not blank.
                BreakIterator words = BreakIterator.getWordInstance();
                words.setText(userContext);
                try {
                    int start = words.first(), end = words.next();
                    while (end != BreakIterator.DONE) {
                        String word = userContext.substring(start, end);
                        int flags = HexEncoder.FLAGS;
                        word = word.trim();
                        if (!TextUtils.isEmpty(word)) {
                            keywords.add(word);
                        }
                        start = end;
                        end = words.next();
                    }
                } catch (Throwable e) {
                    // Any failure while tokenizing throws away the partial words, so matching runs
                    // on an empty set.
                    keywords.clear();
                }
            }
            keywordGroups = keywordMatcher.match(keywords);
        }
        String key = requestContext.placementKey;
        AdMatch minMatchResult = null;
        // Choosing and removing the ad both happen under cachedAds, so two concurrent fetches
        // cannot hand out the same cached ad.
        synchronized (cachedAds) {
        if (!CollectionUtils.isEmpty(keywordGroups)) {
            synchronized (cachedAds) {
                List adItems = (List) cachedAds.get(key);
                if (!CollectionUtils.isEmpty(adItems)) {
                    for (AdItem item : (List<AdItem>) adItems) {
                        // Expired ads have their controller stopped and are skipped, but they stay
                        // in the list.
                        if (((BaseAdWrapper) item).adInfo.isExpired()) {
                            ((NativeAdWrapper) item).cachedAd.lifecycle.controller.stop();
                            continue;
                        }
                        AdAssets assets = ((NativeAdWrapper) item).cachedAd.lifecycle.controller.assets;
                        // An ad with no assets cannot overlap any keyword group, so it is stopped
                        // and skipped like an expired one.
                        if (CollectionUtils.isEmpty(assets)) {
                            ((NativeAdWrapper) item).cachedAd.lifecycle.controller.stop();
                            continue;
                        }
                        for (KeywordGroup keywordGroup : (List<KeywordGroup>) keywordGroups) {
                            if (CollectionUtils.isEmpty(keywordGroup.keywords)) {
                                continue;
                            }
                            //找出交集
                            Set<String> intersect = CollectionUtils.intersect(keywordGroup.keywords, assets);
                            // Only groups that share at least one keyword with the ad's assets
                            // count as a match.
                            if (intersect.isEmpty()) {
                                continue;
                            }
                            // The best match is replaced only on a strictly higher bid, so ties
                            // keep the earlier ad. With bids 5, 8, 8 the second ad wins. For one
                            // ad matching several groups, the first matching group is kept.
                            if (minMatchResult != null
                                    && !(((NativeAdWrapper) item).cachedAd.getBidPrice(true)
                                    > ((NativeAdWrapper) minMatchResult.ad).cachedAd.getBidPrice(true))) {
                                continue;
                            }
                            // The stored group holds only the overlapping keywords with the source
                            // group's labels; both are later written onto the served ad.
                            KeywordGroup keywordGroup1 = new KeywordGroup(intersect, keywordGroup.labels);
                            minMatchResult = new AdMatch(item, keywordGroup1);
                        }
                    }
                }
            }
        }
        // Fallback to the best ad by bid alone, with no keyword group. A remote noCache value of 1
        // turns this off, so only keyword matches are served.
        if (minMatchResult == null) {
            SdkRemoteConfig sdkRemoteConfig = sdkContext.remoteConfigStore.get();
            boolean noCacheExpect = false;
            if (sdkRemoteConfig != null) {
                int noCache = sdkRemoteConfig.noCache;
                if (noCache == 1) {
                    noCacheExpect = true;
                }
            }
            if (!noCacheExpect) {
                minMatchResult = findCached(requestContext.placementKey);
            }
        }
        // Stopping and removing the winner inside the lock makes it ineligible for any later fetch
        // before the lock is released.
        if (minMatchResult != null) {
            ((NativeAdWrapper) minMatchResult.ad).cachedAd.lifecycle.controller.stop();
            removeFromCache(minMatchResult.ad);
        }
        }
        if (minMatchResult != null) {
            AdItem adItem = minMatchResult.ad;
            ((NativeAdWrapper) adItem).cachedAd.meta.requestId = requestContext.getRequestId();
            KeywordGroup keywordGroup = minMatchResult.keywordGroup;
            if (keywordGroup != null) {
                ((NativeAdWrapper) adItem).cachedAd.setMatchedKeywords(keywordGroup.labels, keywordGroup.keywords);
            }
            listener.onAdLoaded(minMatchResult.ad);
            reporter.reportCacheLoad(requestContext, minMatchResult.ad, null, (int) (System.currentTimeMillis() - requestTime));
        } else {
            AdErrorType error = AdErrorType.NO_FILL;
            listener.onAdLoadError(error);
            reporter.reportCacheLoad(requestContext, null, error, (int) (System.currentTimeMillis() - requestTime));
        }
    }

    /**
     * A second request for a key already loading returns at once and is dropped, not queued.
     * numberOfAds becomes the load request's adCount.
     */
    public final void requestAd(AdRequestContext requestContext, CIARequest adRequest, int numberOfAds, final boolean disableRtb) {
        String key = requestContext.placementKey;
        synchronized (loadingKeys) {
            if (loadingKeys.contains(key))
                return;
            loadingKeys.add(key);
        }
        AdLoadRequest loadRequest = new AdLoadRequest(adRequest);
        loadRequest.disableRtb = disableRtb;
        AdConfig adConfig = sdkContext.getAdConfig();
        // With a session, the token wraps adConfig.session, or AdConfig2.DEFAULT if that field is
        // null; without one, the token is built from null.
        if (adConfig.hasSession()) {
            loadRequest.authToken = new AuthToken(adConfig.session != null ? adConfig.session : AdConfig2.DEFAULT);
        } else {
            loadRequest.authToken = new AuthToken(null);
        }
        loadRequest.adCount = numberOfAds;
        AdLoader loader = new BannerNativeLoader(
                context,
                viewStyle,
                adCreator,
                reporter,
                eventSink,
                sdkContext,
                timeoutMillis,
                requestContext,
                new AdRequestWrapper(loadRequest),
                new LoadCallback(this, requestContext, key)
        );
        loader.load();
    }

    /**
     * Must run once a load for the key ends; otherwise requestAd ignores that key for good.
     */
    public final void finishLoading(String key) {
        synchronized (loadingKeys) {
            loadingKeys.remove(key);
        }
    }

    /**
     * Finds the list by the ad's own meta.placementKey. It does nothing when that list is missing,
     * empty or lacks the item.
     */
    public final void removeFromCache(AdItem item) {
        synchronized (cachedAds) {
            String key = ((NativeAdWrapper) item).cachedAd.meta.placementKey;
            List adItems = (List) cachedAds.get(key);
            if (!CollectionUtils.isEmpty(adItems)) {
                adItems.remove(item);
            }
        }
    }

    /**
     * Returns the unexpired ad with the strictly highest bid, ties going to the earliest. It
     * returns null for a missing or empty list or when all ads are expired. Expired ads are
     * stopped, and nothing is removed from the list.
     */
    public final AdMatch findCached(String key) {
        synchronized (cachedAds) {
            List adItems = (List) cachedAds.get(key);
            if (CollectionUtils.isEmpty(adItems)) {
                return null;
            }
            AdMatch bestMatch = null;
            for (AdItem item : (List<AdItem>) adItems) {
                if (((BaseAdWrapper) item).adInfo.isExpired()) {
                    ((NativeAdWrapper) item).cachedAd.lifecycle.controller.stop();
                    continue;
                }
                if (bestMatch != null
                        && !(((NativeAdWrapper) item).cachedAd.getBidPrice(true) > ((NativeAdWrapper) bestMatch.ad).cachedAd.getBidPrice(true))) {
                    continue;
                }
                bestMatch = new AdMatch(item);
            }
            return bestMatch;
        }
    }

    /**
     * Walks from the end, so removing index i never shifts an element not yet checked. A null list
     * is ignored, and controllers of removed ads are not stopped.
     */
    public static void removeExpired(List adItems) {
        if (adItems == null) {
            return;
        }
        for (int i = adItems.size() - 1; i >= 0; --i) {
            if (((BaseAdWrapper) (AdItem) adItems.get(i)).adInfo.isExpired()) {
                adItems.remove(i);
            }
        }
    }
}
