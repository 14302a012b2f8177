/*
 * Builds the JSON body and the HTTP request for an OpenRTB 2.x bid request. buildRequestJson
 * streams one root object into a JsonBuilder in a fixed order: auction fields, then a single
 * impression, app, user, regs, device and finally blocklists. The imp, app, user, regs-extension
 * and blocklist parts come from overridable writer methods, so subclasses can change them without
 * touching that order. Consent, environment, location, network and targeting values are read from
 * shared static state on Logger2 and AdConfig at build time, not passed in. createRequest adds a
 * version header built from rtbVersion to the request that the base class prepares.
 */
package com.velvovik.internal.bidding;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import com.velvovik.adapters.AdapterUtils;
import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.consent.IabConsentData;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.mediation.AdUnitConfig;
import com.velvovik.internal.services.EnvironmentInfo;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.BannerSource;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

import unnamed.AdConfig;
import unnamed.ConsentInfo;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Request;
import unnamed.ParamHolder;

/**
 * Subclasses supply the rest of BaseBidRequest and may override the write hooks; each hook runs
 * while its enclosing JSON object is open and must leave the builder balanced.
 */
public abstract class OpenRtbRequestBuilder extends BaseBidRequest {

    /**
     * RTB version 2.x (minor)
     */
    public final int rtbVersion;

    public OpenRtbRequestBuilder(AdUnitConfig adUnitConfig,
                                 BaseAdLoader adLoader,
                                 String version,
                                 int rtbVersion) {
        // requestId and adLoader, used by the writers below, come from the base class.
        super(adUnitConfig, adLoader, version);
        this.rtbVersion = rtbVersion;
    }

    /**
     * Every open call below is matched by a close in reverse nesting order, because JsonBuilder
     * writes text as it goes and cannot repair unbalanced nesting.
     */
    @Override
    public final String buildRequestJson() {
        String str;
        Boolean bool;
        String cns;
        int[] sectionIds;
        Character firstChar;
        JsonBuilder output = new JsonBuilder();
        output.open(3, "{");
        output.key("id");
        output.stringValue(requestId);
        // The auction type and the 4000 timeout are constants, not taken from configuration.
        output.key("at");
        output.intValue(1);
        output.key("tmax");
        output.intValue(4000);
        output.key("cur");
        output.open(1, "[");
        output.stringValue("USD");
        output.close(1, 2, "]");
        // The test flag is written only in test mode; otherwise the key is left out.
        if (Logger2.isTestMode()) {
            output.key("test");
            output.intValue(1);
        }
        output.key("imp");
        output.open(1, "[");
        // The imp array always holds exactly one impression object, and writeImp fills its fields.
        output.open(3, "{");
        writeImp(output);
        output.close(3, 5, "}");
        output.close(1, 2, "]");
        output.key("app");
        output.open(3, "{");
        writeApp(output);
        output.close(3, 5, "}");
        output.key("user");
        output.open(3, "{");
        writeUser(output);
        output.close(3, 5, "}");
        output.key("regs");
        output.open(3, "{");
        ConsentInfo consentInfo = Logger2.consentInfo;
        Boolean coppa = consentInfo.getCoppa();
        int index = 0;
        // COPPA is written only when it is known, so a null value leaves out the key instead of
        // sending 0.
        if (coppa != null) {
            int coppaFlag = coppa.booleanValue() ? 1 : 0;
            output.key("coppa");
            output.intValue(coppaFlag);
        }
        int gdprFlag = consentInfo.isGdprApplies() ? 1 : 0;
        output.key("gdpr");
        output.intValue(gdprFlag);
        IabConsentData iabConsentData = Logger2.iabConsent;
        // The section-id array is written only when a GPP string exists and the array is
        // non-empty; index, declared above, is used only by this loop.
        cns = iabConsentData.gppString;
        if (cns != null) {
            output.key("gpp");
            output.stringValue(cns);
            sectionIds = iabConsentData.sectionIds;
            if (sectionIds != null && sectionIds.length != 0) {
                output.key("gpp_sid");
                output.open(1, "[");
                while (index < sectionIds.length) {
                    int sectionId = sectionIds[index];
                    index++;
                    output.intValue(sectionId);
                }
                output.close(1, 2, "]");
            }
        }
        // cns is reused here; us_privacy is sent only when hasUsPrivacy is true and the value is
        // non-null, and it is written both at the regs level and again inside regs.ext.
        cns = Logger2.consentInfo.hasUsPrivacy() ? consentInfo.getUsPrivacy() : null;
        if (cns != null) {
            output.key("us_privacy");
            output.stringValue(cns);
        }
        // The gdpr flag is repeated inside regs.ext, then the subclass hook adds its fields; the
        // two closes after that end ext and then regs.
        AdapterUtils.writeStringFieldString(output, "ext", 3, "{", "gdpr");
        output.intValue(gdprFlag);
        if (cns != null) {
            output.key("us_privacy");
            output.stringValue(cns);
        }
        writeRegsExt(output);
        output.close(3, 5, "}"); // Regs ext
        output.close(3, 5, "}"); // Regs

        // The device object opens with the same geo writer the user object uses, so both carry
        // identical location data.
        AdapterUtils.writeStringFieldString(output, "device", 3, "{", "geo");
        output.open(3, "{");
        Logger2.location.writeGeo(output);
        output.close(3, 5, "}"); // Geo
        output.key("ua");
        EnvironmentInfo environment = Logger2.environment;
        output.value(environment.userAgent);
        output.key("dnt");
        output.intValue(0);
        output.key("lmt");
        // lmt is 0 only when trackingStatus equals 3; any other status reports limited tracking.
        output.intValue(environment.trackingStatus == 3 ? 0 : 1);
        output.key("js");
        output.intValue(1);
        str = environment.ipAddress;
        if (str != null) {
            output.key("ip");
            output.stringValue(str);
        }
        str = environment.ipv6Address;
        if (str != null) {
            output.key("ipv6");
            output.stringValue(str);
        }
        // The advertising id is sent only for unrestricted consent. The first character of
        // purposeConsents decides: '1' allows it, '0' blocks it, and a null or empty string or any
        // other character falls back to sending it only when GDPR does not apply. For example,
        // "0111" never sends ifa, while "" sends it only outside GDPR.
        if (!consentInfo.isRestricted()) {
            cns = Logger2.iabConsent.purposeConsents;
            if (cns != null) {
                firstChar = StringsKt.getOrNull(cns, 0);
            } else {
                firstChar = null;
            }
            if (firstChar != null && firstChar == '1') {
                bool = Boolean.TRUE;
            } else {
                bool = firstChar != null && firstChar == '0' ? Boolean.FALSE : null;
            }
            if (Intrinsics.areEqual(bool, Boolean.TRUE) ||
                    bool == null && !consentInfo.isGdprApplies()) {
                cns = environment.advertisingId;
                if (cns != null) {
                    output.key("ifa");
                    output.stringValue(cns);
                }
            }
        }
        output.key("devicetype");
        output.intValue(environment.deviceType);
        output.key("make");
        String manufacturer = Build.MANUFACTURER;
        output.stringValue(manufacturer);
        output.key("model");
        String model = Build.MODEL;
        output.stringValue(model);
        output.key("os");
        output.stringValue("Android");
        output.key("osv");
        String osVersion = Build.VERSION.RELEASE;
        output.stringValue(osVersion);
        output.key("language");
        String language = Locale.getDefault().getLanguage();
        output.stringValue(language);
        output.key("carrier");
        output.stringValue(environment.carrier);
        str = environment.mccMnc;
        if (str != null) {
            output.key("mccmnc");
            output.stringValue(str);
        }
        output.key("connectiontype");
        output.intValue(Logger2.network.getConnectionType());
        output.key("hwv");
        String device = Build.DEVICE;
        output.stringValue(device);
        // Screen values come from the context's display metrics: pxratio is the float density and
        // ppi is densityDpi.
        DisplayMetrics displayMetrics = Logger2.contextService.getContext().getResources().getDisplayMetrics();
        output.key("w");
        output.intValue(displayMetrics.widthPixels);
        output.key("h");
        output.intValue(displayMetrics.heightPixels);
        output.key("pxratio");
        output.value(displayMetrics.density);
        output.key("ppi");
        output.intValue(displayMetrics.densityDpi);
        output.key("ext");
        output.open(3, "{");
        // The app set id is written under both ifv and appsetid, and its scope is sent only
        // together with it.
        cns = environment.appSetId;
        if (cns != null) {
            output.key("ifv");
            output.stringValue(cns);
            output.key("appsetid");
            output.stringValue(cns);
            output.key("appsetidscope");
            output.intValue(environment.appSetIdScope);
        }
        output.close(3, 5, "}");
        output.close(3, 5, "}"); // Device
        // Blocklists are written at the root level, after device closes and before the root object
        // closes.
        writeBlocklists(output);
        output.close(3, 5, "}"); // Root
        return output.builder.toString();
    }

    /**
     * The getClass call throws at once on a null URL, before the base request is built.
     */
    @Override
    public Request.Builder createRequest(String serverUrl) {
        serverUrl.getClass();
        Request.Builder request = super.createRequest(serverUrl);
        request.addHeader("X-OpenRTB-Version", "2." + rtbVersion);
        return request;
    }

    /**
     * Fills the single imp object. id and tagid are left out when null, and the floor comes from
     * getBidFloor in USD. rwdd is 1 only for format 6. Banner formats and format 7 write instl 0;
     * any other format goes to writeVideo, which writes instl 1.
     */
    public void writeImp(JsonBuilder output) {
        int rewarded;
        output.getClass();
        String id = requestId;
        if (id != null) {
            output.key("id");
            output.stringValue(id);
        }
        BaseAdLoader baseAdLoader = adLoader;
        String tagId = baseAdLoader.unitId;
        if (tagId != null) {
            output.key("tagid");
            output.stringValue(tagId);
        }
        double bidFloor = getBidFloor();
        output.key("bidfloor");
        output.doubleValue(bidFloor);
        output.key("bidfloorcur");
        output.stringValue("USD");
        AdapterUtils.writeStringIntPairs(output, "secure", Logger2.environment.secure, "exp", 14400);
        rewarded = baseAdLoader.format == 6 ? 1 : 0;
        output.key("rwdd");
        output.intValue(rewarded);
        if (AdapterUtils.isBannerFormat(baseAdLoader.format)) {
            output.key("instl");
            output.intValue(0);
            output.key("banner");
            output.open(3, "{");
            // The loader is cast, so a banner-format loader that is not a BannerSource throws
            // ClassCastException.
            writeBanner((BannerSource) baseAdLoader, output);
            output.close(3, 5, "}");
        } else if (baseAdLoader.format == 7) {
            output.key("instl");
            output.intValue(0);
            writeNative(baseAdLoader, output);
        } else {
            writeVideo(output);
        }
    }

    /**
     * Writes an interstitial video object with fixed MIME types and fixed duration bounds of 5 to
     * 61.
     */
    public void writeVideo(JsonBuilder output) {
        output.getClass();
        output.key("instl");
        output.intValue(1);
        output.key("video");
        output.open(3, "{");
        String[] MIME_LIST = {"video/mp4", "video/3gpp"};
        output.key("mimes");
        output.open(1, "[");
        for (String mime : MIME_LIST) {
            output.stringValue(mime);
        }
        output.close(1, 2, "]");
        AdapterUtils.writeStringIntPairs(output, "pos", 7, "placement", 5);
        AdapterUtils.writeStringIntPairs(output, "plcmt", 3, "minduration", 5);
        AdapterUtils.writeStringIntPairs(output, "maxduration", 61, "linearity", 1);
        // Format 6 under unrestricted consent is sent as non-skippable; every other case allows
        // skipping after 5.
        if (adLoader.format == 6 && !Logger2.consentInfo.isRestricted()) {
            output.key("skip");
            output.intValue(0);
        } else {
            AdapterUtils.writeStringIntPairs(output, "skip", 1, "skipafter", 5);
        }
        output.close(3, 5, "}");
    }

    /**
     * No-op by default; it runs inside regs.ext after gdpr and us_privacy, so overrides add
     * sibling keys there.
     */
    public void writeRegsExt(JsonBuilder output) {
    }

    /**
     * Each list is written only when its set is non-null, and an empty set still yields an empty
     * array. Entries follow HashSet iteration order, which is unspecified.
     */
    public void writeBlocklists(JsonBuilder output) {
        HashSet blockedCategories = Logger2.environment.blockedCategories;
        if (blockedCategories != null) {
            output.key("bcat");
            output.open(1, "[");
            Iterator it = blockedCategories.iterator();
            while (it.hasNext()) {
                output.stringValue((String) it.next());
            }
            output.close(1, 2, "]");
        }
        HashSet blockedAdvertisers = Logger2.environment.blockedAdvertisers;
        if (blockedAdvertisers != null) {
            output.key("badv");
            output.open(1, "[");
            Iterator it = blockedAdvertisers.iterator();
            while (it.hasNext()) {
                output.stringValue((String) it.next());
            }
            output.close(1, 2, "]");
        }
        HashSet blockedApps = Logger2.environment.blockedApps;
        if (blockedApps != null) {
            output.key("bapp");
            output.open(1, "[");
            Iterator it = blockedApps.iterator();
            while (it.hasNext()) {
                output.stringValue((String) it.next());
            }
            output.close(1, 2, "]");
        }
    }

    /**
     * The targeting user id takes precedence over Logger2.userId, and the key is left out when
     * both are null.
     */
    public void writeUser(JsonBuilder output) {
        output.getClass();
        EnvironmentInfo environment = Logger2.environment;
        environment.getClass();
        ParamHolder paramHolder = AdConfig.targeting;
        String str = (String) paramHolder.userId;
        if (str == null)
            str = Logger2.userId;
        if (str != null) {
            output.key("id");
            output.stringValue(str);
        }
        output.key("geo");
        output.open(3, "{");
        Logger2.location.writeGeo(output);
        output.close(3, 5, "}");
        int gender = paramHolder.gender;
        // Only codes 1 and 2 map to M and F; any other value leaves out gender.
        if (gender == 1) {
            output.key("gender");
            output.stringValue("M");
        } else if (gender == 2) {
            output.key("gender");
            output.stringValue("F");
        }
        // The birth year is the current Calendar year minus age, so age 30 gives year minus 30.
        // Age zero or below leaves out yob.
        if (paramHolder.age > 0) {
            try {
                int yearOfBirth = Calendar.getInstance().get(1) - paramHolder.age;
                output.key("yob");
                output.intValue(yearOfBirth);
            } catch (AssertionError e) {
                throw e;
            } catch (Throwable error) {
                Logger2.log(6, this, "Calculate User year of birth failed " + Log.getStackTraceString(error));
            }
        }
    }

    /**
     * Writes app fields. The bundle is the application context's package name, storeurl and name
     * are optional, and privacypolicy is always 1.
     */
    public void writeApp(JsonBuilder output) {
        output.getClass();
        String packageName = Logger2.contextService.getContext().getApplicationContext().getPackageName();
        output.key("bundle");
        packageName.getClass();
        output.stringValue(packageName);
        EnvironmentInfo environment = Logger2.environment;
        String text = environment.storeUrl;
        if (text != null) {
            output.key("storeurl");
            output.stringValue(text);
        }
        output.key("privacypolicy");
        output.intValue(1);
        text = environment.appName;
        if (text != null) {
            output.key("name");
            output.stringValue(text);
        }
        output.key("ver");
        output.stringValue(environment.appVersion);
        HashSet keywords = (HashSet) AdConfig.targeting.keywords;
        if (keywords != null) {
            output.key("keywords");
            // Keywords are joined with ", " and a limit of -1, so none are truncated and the "..."
            // marker is never used.
            output.stringValue(CollectionsKt.joinToString(keywords, ", ", "", "", -1, "...", null));
        }
        String[] categories = environment.appCategories;
        if (categories != null) {
            output.key("cat");
            output.open(1, "[");
            for (String category : categories) {
                output.stringValue(category);
            }
            output.close(1, 2, "]");
        }
    }

    /**
     * The source is cast to BannerAdSettings, so it must be one. Size modes 0, 1 and 2 map to
     * fixed sizes, and any other mode uses adSize.
     */
    public void writeBanner(BannerSource banner, JsonBuilder output) {
        banner.getClass();
        output.getClass();
        BannerAdSettings settings = (BannerAdSettings) banner;
        switch (settings.sizeMode) {
            case 0:
                AdapterUtils.writeStringIntPairs(output, "w", 320, "h", 50);
                break;
            case 1:
                AdapterUtils.writeStringIntPairs(output, "w", 728, "h", 90);
                break;
            case 2:
                AdapterUtils.writeStringIntPairs(output, "w", 300, "h", 250);
                break;
            default:
                int width = settings.adSize.width;
                output.key("w");
                output.intValue(width);
                int height = settings.adSize.height;
                output.key("h");
                output.intValue(height);
                break;
        }
    }

    public void writeNative(AdRequestSource source, JsonBuilder output) {
        source.getClass();
        output.getClass();
        output.key("native");
        output.open(3, "{");
        output.key("request");
        // The native request is a pre-serialized JSON document sent as a string value, so the
        // builder escapes it rather than nesting it.
        output.stringValue("{\"native\":{\"ver\":\"1.2\",\"context\":1,\"privacy\":1,\"eventtrackers\":[{\"event\":1,\"methods\":[1,2]}],\"assets\":[{\"id\":1,\"title\":{\"len\":140}},{\"id\":2,\"img\":{\"type\":1,\"hmin\":50,\"wmin\":50}},{\"id\":3,\"img\":{\"type\":3,\"hmin\":200,\"wmin\":200}},{\"id\":4,\"data\":{\"type\":1,\"len\":25}},{\"id\":5,\"data\":{\"type\":2,\"len\":140}},{\"id\":6,\"data\":{\"type\":3}},{\"id\":7,\"data\":{\"type\":4}},{\"id\":8,\"data\":{\"type\":6}},{\"id\":9,\"data\":{\"type\":11,\"len\":25}},{\"id\":10,\"data\":{\"type\":12,\"len\":25}},{\"id\":11,\"video\":{\"mimes\":[\"video\\/mp4\"],\"minduration\":0,\"maxduration\":60,\"protocols\":[2,3]}}]}}");
        output.key("ver");
        // This ver matches the ver declared inside the request string, and both must change
        // together.
        output.stringValue("1.2");
        output.close(3, 5, "}");
    }

    /**
     * A square screen counts as not portrait, because the comparison is strict.
     */
    public static boolean isPortrait() {
        DisplayMetrics displayMetrics = Logger2.contextService.getContext().getResources().getDisplayMetrics();
        return displayMetrics.widthPixels < displayMetrics.heightPixels;
    }

    /**
     * Device types 1 and 4 get 320x480, and all others get 768x1024. Landscape swaps the pair, so
     * type 4 in landscape writes w 480 and h 320.
     */
    public static void putAdSize(boolean portrait, JsonBuilder output) {
        int width;
        int height;
        output.getClass();
        int m = Logger2.environment.deviceType;
        if (m != 1 && m != 4) {
            width = 768;
            height = 1024;
        } else {
            width = 320;
            height = 480;
        }
        if (portrait) {
            AdapterUtils.writeStringIntPairs(output, "w", width, "h", height);
        } else {
            AdapterUtils.writeStringIntPairs(output, "w", height, "h", width);
        }
    }
}
