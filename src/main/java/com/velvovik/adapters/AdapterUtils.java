/*
 * Static helpers shared by the mediation adapters. loadBidContent turns a won bid into a loader
 * copy that carries the bid's values, and sends its outcome or failure to one callback. Smaller
 * helpers wrap errors, chain JsonBuilder writes and forward joined text to logging objects. The
 * int mappers turn format codes 1 to 7, and separate MRAID, counter and mediation codes, into
 * names, bit flags and ordinals. All of them except getMediationName throw NullPointerException
 * for codes they do not know.
 */
package com.velvovik.adapters;

import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.bidding.BaseBidRequest;
import com.velvovik.internal.content.ContentError;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.main.SdkFlags;
import com.velvovik.internal.services.Logger2;
import com.inmobi.media.Ej;
import com.inmobi.media.Z9;
import com.inmobi.media.n1;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.y5;
import com.moloco.sdk.acm.d;
import com.velvovik.mediation.api.LoaderCallback;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.BiddingAd;

import java.util.Set;

import unnamed.AdError2;

public abstract class AdapterUtils {

    /**
     * A won bid that a bridge's request got is not the ad yet: its content loads through a copy of
     * the request with the bid's source, unit, price and markup, and reports to callback.
     */
    public static void loadBidContent(AdRequestSource request, BiddingAd bid, LoaderCallback callback) {
        // A BaseBidRequest bid carries its own loader, which is copied. Any other bid uses a copy
        // of the request instead, so the request must then be a BaseAdLoader or the cast throws
        // ClassCastException.
        BaseAdLoader content = bid instanceof BaseBidRequest ? ((BaseBidRequest) bid).adLoader.copy() : ((BaseAdLoader) request).copy();
        content.setSourceId(bid.getSourceId());
        content.unitId = bid.getUnitId();
        content.costPerMille = bid.getCostPerMille();
        content.adMarkup = bid.getBidResponse();
        content.setCallback(callback);
        try {
            // Anything loadContent throws synchronously, errors included, is caught and sent to
            // the same callback as a ContentError. Callers therefore get one failure path instead
            // of an exception.
            bid.loadContent(content, 0.0, 33);
        } catch (Throwable error) {
            callback.handleLoadError(content, new ContentError("Load ad content", error));
        }
    }

    /**
     * Wraps the numeric code and message in an AdError2 and passes it to the loader's reportError.
     * The banner adapter, for example, uses code 10 for an unsupported size.
     */
    public static void reportError(int i4, String str, BaseAdLoader baseAdLoader) {
        baseAdLoader.reportError(new AdError2(i4, str));
    }

    public static void writeFieldStringInt(JsonBuilder writer, int i4, String str, String str2, int i10) {
        writer.open(i4, str);
        writer.key(str2);
        writer.intValue(i10);
    }

    public static void writeStringIntPairs(JsonBuilder writer, String str, int i4, String str2, int i10) {
        writer.key(str);
        writer.intValue(i4);
        writer.key(str2);
        writer.intValue(i10);
    }

    /**
     * Ends right after key str3 with no value written, so the caller must write the value that
     * belongs to that key.
     */
    public static void writeStringFieldString(JsonBuilder writer, String str, int i4, String str2, String str3) {
        writer.key(str);
        writer.open(i4, str2);
        writer.key(str3);
    }

    /**
     * Adds whatever targets.c() returns to ids. As with any Set, an id that is already present
     * leaves the set unchanged.
     */
    public static void addTargetId(y5 targets, Set ids) {
        ids.add(targets.c());
    }

    /**
     * String concatenation renders a8 through String.valueOf, so a null a8 shows up as the text
     * null. The joined text goes to Z9.a with str2 first, and logText and logObjectDetailed do the
     * same through b and c.
     */
    public static void logObject(String str, n1 a8, Z9 levelsJsonObject, String str2) {
        levelsJsonObject.a(str2, str + a8);
    }

    public static void logText(String str, String str2, Z9 levelsJsonObject, String str3) {
        levelsJsonObject.b(str3, str + str2);
    }

    /**
     * The message starts as a StringBuilder seeded with str. The throwable, the reporter and i4 go
     * to d.I unchanged.
     */
    public static void reportThrowable(String str, Throwable th2, Logger2 errorReporter, int i4) {
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.I(th2,
                new StringBuilder(str), errorReporter, i4);
    }

    /**
     * Changes the caller's buffer: both strings are appended and the whole buffer is logged,
     * including anything already in it. A reused buffer therefore logs its earlier contents again.
     */
    public static void appendAndLogVerbose(StringBuilder buffer, String str, String str2, IronLog ironLog) {
        buffer.append(str);
        buffer.append(str2);
        ironLog.verbose(buffer.toString());
    }

    public static void logObjectDetailed(String str, n1 a8, Z9 levelsJsonObject, String str2) {
        levelsJsonObject.c(str2, str + a8);
    }

    /**
     * str is only checked for null, which throws NullPointerException. The key is str2 followed by
     * ej2's string form, so str never affects the result.
     */
    public static String buildKey(Ej ej2, String str, String str2) {
        str.getClass();
        return str2 + ej2;
    }

    /**
     * Codes follow getFormatName: 1 app open, 2 banner, 3 inline banner, 4 MREC, 5 interstitial, 6
     * rewarded, 7 native.
     */
    public static final String getAdTypeName(int i4) {
        // MREC is reported as a banner unless MREC is enabled
        if (getFormatOrdinal(i4) == 5 && !SdkFlags.mrecEnabled) {
            return "banner";
        }
        switch (i4) {
            case 1:
                return "appopen";
            case 2:
            case 3:
                return "banner";
            case 4:
                return "mrec";
            case 5:
                return "inter";
            case 6:
                return "reward";
            case 7:
                return "native";
            default:
                throw new NullPointerException();
        }
    }

    /**
     * Only 1 and 2 are valid. Any other value throws NullPointerException instead of returning a
     * default.
     */
    public static String getCounterType(int i4) {
        if (i4 == 1) {
            return "TIMER";
        }
        if (i4 == 2) {
            return "COUNT";
        }
        throw new NullPointerException();
    }

    /**
     * Each format gets its own single bit (1, 2, 4, 8, 32, 64), except banner and inline banner
     * (codes 2 and 3), which share bit 1.
     */
    public static int getFormatFlag(int i4) {
        switch (i4) {
            case 1:
                return 64;
            case 2:
            case 3:
                return 1;
            case 4:
                return 32;
            case 5:
                return 2;
            case 6:
                return 4;
            case 7:
                return 8;
            default:
                throw new NullPointerException();
        }
    }

    /**
     * Maps codes 1 to 7 onto 0 to 6 with no two codes sharing a value, for example 2 to 0, 5 to 1,
     * 6 to 2 and 1 to 3.
     */
    public static int getFormatOrdinal(int i4) {
        switch (i4) {
            case 1:
                return 3;
            case 2:
                return 0;
            case 3:
                return 6;
            case 4:
                return 5;
            case 5:
                return 1;
            case 6:
                return 2;
            case 7:
                return 4;
            default:
                throw new NullPointerException();
        }
    }

    /**
     * Throws NullPointerException at the first null argument, checking in parameter order.
     */
    public static void requireNonNulls(String hashKey, String sizes, String str4) {
        hashKey.getClass();
        sizes.getClass();
        str4.getClass();
    }

    /**
     * True for flags 1 and 32, which means codes 2, 3 and 4 (banner, inline banner, MREC). Unknown
     * codes throw from getFormatFlag instead of returning false.
     */
    public static final boolean isBannerFormat(int i4) {
        int formatFlag = getFormatFlag(i4);
        return formatFlag == 1 || formatFlag == 32;
    }

    public static void logVerbose(String str, String str2, IronLog ironLog) {
        ironLog.verbose(str + str2);
    }

    /**
     * Any value other than 1 and 2 gives the four-letter string "null", not a null reference.
     */
    public static String getMediationName(int i4) {
        return i4 != 1 ? i4 != 2 ? "null" : "LEVELPLAY" : "MAX";
    }

    /**
     * Builds a new d for the unit and adds both pairs in order through d.a. createRequest is the
     * single-pair form of this helper.
     */
    public static d createRequestWithParams(String adUnitId, String key1, String value1, String key2,
            String value2) {
        d request = new d(adUnitId);
        request.a(key1, value1);
        request.a(key2, value2);
        return request;
    }

    /**
     * Maps 1 to 5 onto loading, default, resized, expanded and hidden. Other values throw
     * NullPointerException.
     */
    public static String getMraidState(int i4) {
        String str;
        if (i4 != 1) {
            if (i4 == 2) {
                str = "default";
            } else if (i4 == 3) {
                str = "resized";
            } else if (i4 != 4) {
                if (i4 != 5) {
                    throw new NullPointerException();
                }
                str = "hidden";
            } else {
                str = "expanded";
            }
        } else {
            str = "loading";
        }
        return str;
    }

    public static d createRequest(String adUnitId, String str2, String str3) {
        d request = new d(adUnitId);
        request.a(str2, str3);
        return request;
    }

    /**
     * Display names for the same codes 1 to 7 used by getAdTypeName, getFormatFlag and
     * getFormatOrdinal. Unknown codes throw NullPointerException.
     */
    public static String getFormatName(int i4) {
        switch (i4) {
            case 1:
                return "AppOpen";
            case 2:
                return "Banner";
            case 3:
                return "InlineBanner";
            case 4:
                return "MREC";
            case 5:
                return "Interstitial";
            case 6:
                return "Rewarded";
            case 7:
                return "Native";
            default:
                throw new NullPointerException();
        }
    }

}
