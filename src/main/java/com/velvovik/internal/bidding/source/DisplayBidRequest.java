/*
 * Builds a flat JSON bid request for one ad placement from device, locale, network, geo and
 * consent data, and turns the exchange's reply into a bid on the shared adLoader. onBidStart
 * copies the loader's start time into bidTimestamp before delegating, so "timestamp" carries that
 * value only once onBidStart has run; before that it is 0. parseBidResponse hands non-200 replies
 * to the base class. On 200 it checks the body's "code" field, and only code 1 goes on to read
 * "bid_result". A valid bid is stored as cpm and request id on the loader, given a five-minute
 * expiry and announced through adLoader.onBidLoaded; other outcomes go through
 * adLoader.reportError or failBid.
 */
package com.velvovik.internal.bidding.source;

import android.location.Location;
import android.os.Build;
import android.util.DisplayMetrics;

import com.velvovik.internal.JsonWriter;
import com.velvovik.internal.bidding.BaseBidRequest;
import com.velvovik.internal.consent.IabConsentData;
import com.velvovik.internal.content.ContentError;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.http.HttpKt;
import com.velvovik.internal.mediation.AdUnitConfig;
import com.velvovik.internal.services.DeviceInfo;
import com.velvovik.internal.services.GeoInfo;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.bidding.BidResult;
import com.velvovik.mediation.core.AdRequestSource;
import com.moloco.sdk.internal.publisher.i0;

import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONObject;
import org.json.JSONTokener;

import unnamed.AdConfig;
import unnamed.CharCase;
import unnamed.HttpResult;
import unnamed.AdError2;

public final class DisplayBidRequest extends BaseBidRequest {

    /**
     * Copied from adLoader.startTime in onBidStart and sent as "timestamp"; holds the field
     * default 0 until then.
     */
    public long bidTimestamp;

    public DisplayBidRequest(AdUnitConfig adUnit, BaseAdLoader adLoader, String buyerUrl) {
        super(adUnit, adLoader, buyerUrl);
    }

    @Override
    public final void onBidStart(String endpoint) {
        // Taken from the loader rather than the clock, so the request carries the time the load
        // started, not the time the body was built.
        bidTimestamp = adLoader.startTime;
        super.onBidStart(endpoint);
    }

    @Override
    public final String buildRequestJson() {
        JsonWriter json = new JsonWriter();

        json.begin(3, "{");

        DisplayMetrics displayMetrics = ServiceLocator.contextService.getContext().getApplicationContext()
                .getResources().getDisplayMetrics();
        DeviceInfo deviceInfo = ServiceLocator.deviceInfo;
        // An empty-string substitute keeps "device_id" and "did" in every request, even when no
        // device id is known.
        String fallbackId = deviceInfo.deviceId;
        if (fallbackId == null) fallbackId = "";

        json.key("adx_id");
        json.string("exchange.example");

        json.key("placement_id");
        // Integer.parseInt throws NumberFormatException for a non-numeric unitId such as "12a",
        // and nothing in this method catches it.
        json.number(Integer.parseInt(adLoader.unitId));

        double bidFloor = getBidFloor();
        json.key("bid_floor");
        json.number(bidFloor);

        // "sdk_token" is sent only when a buyer uid has been set.
        if (this.buyerUid != null) {
            json.key("sdk_token");
            json.string(this.buyerUid);
        }

        json.key("timestamp");
        json.number(bidTimestamp);

        json.key("device_id");
        json.string(fallbackId);

        // Falls back from the advertising id to the anonymous id and then to
        // ServiceLocator.fallbackUid; "uid" is left out only when all three are null.
        String sdkUid = deviceInfo.advertisingId;
        if (sdkUid == null) {
            sdkUid = deviceInfo.anonymousId;
            if (sdkUid == null) sdkUid = ServiceLocator.fallbackUid;
        }
        if (sdkUid != null) {
            json.key("uid");
            json.string(sdkUid);
        }

        json.key("device_type");
        json.number(deviceInfo.deviceType);

        String language = Locale.getDefault().getLanguage();
        if (language != null) {
            json.key("language");
            json.string(language);
        }

        String appBundle = adLoader.appBundle;
        if (appBundle != null) {
            json.key("bundle");
            json.string(appBundle);
        }

        if (Build.MANUFACTURER != null) {
            json.key("make");
            json.string(Build.MANUFACTURER);
        }

        if (Build.MODEL != null) {
            json.key("model");
            json.string(Build.MODEL);
        }

        if (Build.VERSION.RELEASE != null) {
            json.key("osv");
            json.string(Build.VERSION.RELEASE);
        }

        // Pixel size of the application context's display, not of any ad view.
        json.key("width");
        json.number(displayMetrics.widthPixels);
        json.key("height");
        json.number(displayMetrics.heightPixels);

        json.key("contype");
        json.number(ServiceLocator.connectionInfo.getType());

        String carrier = deviceInfo.carrier;
        // The "--" placeholder is sent as an empty string, so "carrier" is always present.
        if (carrier.equals("--")) carrier = "";
        json.key("carrier");
        json.string(carrier);

        String ipAddress = deviceInfo.ip;
        // The IPv6 address is used only when the IPv4 field is null; "ip" is omitted when both
        // are.
        if (ipAddress == null) ipAddress = deviceInfo.ipv6;
        if (ipAddress != null) {
            json.key("ip");
            json.string(ipAddress);
        }

        GeoInfo geoInfo = ServiceLocator.geoInfo;
        if (geoInfo.country != null) {
            json.key("country");
            json.string(geoInfo.country);
        }

        if (geoInfo.city != null) {
            json.key("city");
            json.string(geoInfo.city);
        }

        String userAgent = deviceInfo.userAgent;
        if (userAgent != null) {
            json.key("ua");
            json.string(userAgent);
        }

        json.key("os");
        json.string("android");

        // Latitude and longitude are written together, and only when a location is configured.
        Location location = (Location) AdConfig.instance.location;
        if (location != null) {
            json.key("lat");
            json.number(location.getLatitude());

            json.key("lon");
            json.number(location.getLongitude());
        }

        // Consent goes into a separate writer whose text is embedded as a quoted string, so
        // "iabtcf" holds the object's JSON text rather than a nested object.
        JsonWriter iabtcf = new JsonWriter();
        iabtcf.begin(3, "{");
        iabtcf.key("gdprApplies");
        // Always present, as 1 or 0.
        iabtcf.number(ServiceLocator.consentFlow.isGdprApplies() ? 1 : 0);
        IabConsentData consent = ServiceLocator.consentData;
        // For these three numeric fields, zero counts as unset and the key is left out.
        if (consent.cmpSdkId != 0) {
            iabtcf.key("cmpSdkID");
            iabtcf.number(consent.cmpSdkId);
        }
        if (consent.cmpSdkVersion != 0) {
            iabtcf.key("cmpSdkVersion");
            iabtcf.number(consent.cmpSdkVersion);
        }
        if (consent.policyVersion != 0) {
            iabtcf.key("policyVersion");
            iabtcf.number(consent.policyVersion);
        }
        if (consent.tcString != null) {
            iabtcf.key("tcString");
            iabtcf.string(consent.tcString);
        }
        if (consent.purposeConsents != null) {
            iabtcf.key("purposeConsents");
            iabtcf.string(consent.purposeConsents);
        }
        if (consent.purposeLegitimateInterests != null) {
            iabtcf.key("purposeLegitimateInterests");
            iabtcf.string(consent.purposeLegitimateInterests);
        }
        iabtcf.end(3, 5, "}");
        json.key("iabtcf");
        json.string(iabtcf.buffer.toString());

        // "did" repeats the value already sent as "device_id".
        json.key("did");
        json.string(fallbackId);
        if (Build.BRAND != null) {
            json.key("brand");
            json.string(Build.BRAND);
        }
        if (Build.DISPLAY != null) {
            json.key("build");
            json.string(Build.DISPLAY);
        }
        json.key("appv");
        json.string(deviceInfo.appVersion);
        json.key("fit");
        json.number(ServiceLocator.fitTime);
        String timeZoneId = TimeZone.getDefault().getID();
        if (timeZoneId != null) {
            json.key("tz");
            json.string(timeZoneId);
        }
        // Manufacturer with its first letter in title case, followed by the model
        String hardwareVersion = Build.MANUFACTURER;
        // An empty manufacturer skips the capitalization, and the result then starts with the
        // space, e.g. "" + " Pixel". With "samsung" and "SM-G991B" the value is "Samsung
        // SM-G991B".
        if (hardwareVersion.length() > 0) {
            char firstChar = hardwareVersion.charAt(0);
            hardwareVersion = new StringBuilder()
                    .append(Character.isLowerCase(firstChar) ? (Object) CharCase.titlecase(firstChar)
                            : (Object) String.valueOf(firstChar))
                    .append(hardwareVersion.substring(1)).toString();
        }
        hardwareVersion += " " + Build.MODEL;
        json.key("hwv");
        json.string(hardwareVersion);
        // "sdkv" is omitted when the loader has no adapter or the adapter reports no version.
        AdRequestSource adapter = adLoader.adapter;
        String sdkVersion = adapter != null
                ? adapter.getSDKVersion() : null;
        if (sdkVersion != null) {
            json.key("sdkv");
            json.string(sdkVersion);
        }
        // Unlike "uid", "appsid" has no fallback and appears only with an advertising id.
        if (deviceInfo.advertisingId != null) {
            json.key("appsid");
            json.string(deviceInfo.advertisingId);
        }

        // Closes the outer object with the same arguments used for the inner consent writer.
        json.end(3, 5, "}");
        return json.buffer.toString();
    }

    @Override
    public final void parseBidResponse(HttpResult httpResponse) {
        // Non-200 statuses are handled entirely by the base class.
        if (httpResponse.code != 200) {
            super.parseBidResponse(httpResponse);
            return;
        }
        try {
            String rawJson = HttpKt.readBody(httpResponse);
            // A null or empty body is reported as an empty bid rather than as a parse error.
            if (rawJson == null || rawJson.length() == 0) {
                ServiceLocator.log(2, this, "Bid Response with empty json body");
                adLoader.reportError(AdError2.EMPTY_BID);
                return;
            }

            i0.L(this, "Response", rawJson);

            // If the body's top-level value is not an object, for example an array, the cast
            // throws; the catch below reports that as a ContentError.
            JSONObject json = (JSONObject) new JSONTokener(rawJson).nextValue();

            // A missing "code" reads as 0 and lands in the default branch, so only an explicit
            // code 1 continues to the bid.
            int errorCode = json.optInt("code", 0);
            Object message;
            switch (errorCode) {
                case 1:
                    break;
                // Codes 1002 to 1005 become an AdError2 with code 10 that carries the server's
                // "msg" text, or null when there is none.
                case 1002:
                case 1003:
                case 1004:
                case 1005:
                    message = json.opt("msg");
                    adLoader.reportError(new AdError2(10,
                            message != null ? message.toString() : null));
                    return;
                case 1006:
                    adLoader.reportError(AdError2.EMPTY_BID);
                    return;
                default:
                    message = json.opt("msg");
                    adLoader.reportError(new AdError2(0, message != null ? message.toString() : null));
                    return;
            }

            // getJSONObject throws when "bid_result" is absent, which the catch below reports.
            JSONObject bidResult = json.getJSONObject("bid_result");
            double cpm = bidResult.optDouble("ecpm", 0.0);
            String requestId = Objects.requireNonNull(bidResult.optString("request_id"));
            // bid is assigned before validation, so a rejected bid is still held on this request.
            bid = new BidResult(bidResult, "", "", "", cpm, requestId);
            // An ecpm of 0.0005, or a missing one (read as 0.0), fails the bid with 9.
            if (cpm < 0.001) {
                failBid(9);
                return;
            }
            // optString gives "" for a missing request_id, which fails the bid with 7.
            if (requestId.length() == 0) {
                failBid(7);
                return;
            }
            // The loader's cpm and request id are set only after both checks pass.
            adLoader.cpm = cpm;
            adLoader.requestId = requestId;
            // The bid stays valid for five minutes
            expiresAt = System.currentTimeMillis() + 300000;
            adLoader.onBidLoaded(this, null);
        } catch (Throwable e) {
            adLoader.reportError(new ContentError("Parse bid response failed", e));
        }
    }
}
