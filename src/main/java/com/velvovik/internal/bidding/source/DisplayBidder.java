/*
 * Adapts an OpenRTB request builder to one mediation adapter: the endpoint comes from the
 * adapter's "endpoint" parameter or a fixed default URL, and bidderId comes from its appId. Each
 * write override calls the base writer first and then appends fields to the same JsonBuilder.
 * These cover display-manager fields on the impression, a video object paired with a full-screen
 * banner for full-screen requests, OMID partner data under source.ext, buyeruid and consent on the
 * user, and an app id plus a publisher block. The SDK version used in displaymanagerver and omidpv
 * comes from MediationNetwork.find(73), or from defaultNetwork when that lookup returns null.
 * prepareAdMarkup returns the markup unchanged.
 */
package com.velvovik.internal.bidding.source;

import kotlin.text.StringsKt;
import com.velvovik.adapters.AdapterUtils;
import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.bidding.OpenRtbRequestBuilder;
import com.velvovik.internal.content.AdapterWrapper;
import com.velvovik.internal.content.banner.BannerAdSettings;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.mediation.AdUnitConfig;
import com.velvovik.internal.mediation.MediationNetwork;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.bidding.BidResult;
import com.velvovik.mediation.core.BannerSource;
import com.velvovik.mediation.core.MediationAdapter;

public final class DisplayBidder extends OpenRtbRequestBuilder {

    /**
     * The adapter's appId, written as the app "id" in writeApp when non-null.
     */
    public final String bidderId;

    public DisplayBidder(AdUnitConfig adUnit, BaseAdLoader adLoader, AdapterWrapper adapter) {
        // The endpoint is resolved in a static helper because no instance method can run before
        // super() returns.
        super(adUnit, adLoader, resolveEndpoint(adapter), 5);
        bidderId = adapter.appId;
    }

    private static String resolveEndpoint(AdapterWrapper adapter) {
        // Any non-null parameter is used through toString; an absent one selects the default URL.
        Object parameter = adapter.getParameter("endpoint");
        String serviceUrl = parameter != null ? parameter.toString() : null;
        return serviceUrl == null ? "https://2529.display.io/ortb" : serviceUrl;
    }

    @Override
    public final String prepareAdMarkup(BidResult bid, String markup) {
        return markup;
    }

    @Override
    public final void writeImp(JsonBuilder body) {
        super.writeImp(body);
        body.key("displaymanager");
        body.stringValue("display.io SDK");

        // When the lookup returns null, defaultNetwork is used, so resolveAdapter is always called
        // on some network.
        MediationNetwork network = MediationNetwork.find(73);
        String sdkVersion = ((MediationAdapter) (network == null ? MediationNetwork.defaultNetwork : network)
                .resolveAdapter(true)).getSDKVersion();
        if (sdkVersion != null) {
            body.key("displaymanagerver");
            body.stringValue(sdkVersion);
        }

        body.key("clickbrowser");
        body.value(0);
    }

    @Override
    public final void writeVideo(JsonBuilder body) {
        // Orientation is read once and used for both the video and the banner sizes.
        boolean isPortrait = isPortrait();

        body.key("instl");
        body.value(1);

        body.key("video");
        body.open(3, "{");

        body.key("api");
        body.open(1, "[");
        body.value(7);
        body.close(1, 2, "]");

        body.key("mimes");
        body.open(1, "[");
        body.stringValue("video/mp4");
        body.close(1, 2, "]");

        body.key("companiontype");
        body.open(1, "[");
        body.value(1); // 1 - Static Resource
        body.close(1, 2, "]");

        AdapterUtils.writeStringIntPairs(body, "pos", 7, "placement", 5);

        body.key("plcmt");
        body.value(3);

        // Video is 360x640 in portrait and 640x360 in landscape; the banner below uses 320x480 and
        // 480x320.
        if (isPortrait) {
            AdapterUtils.writeStringIntPairs(body, "w", 360, "h", 640);
        } else {
            AdapterUtils.writeStringIntPairs(body, "w", 640, "h", 360);
        }

        // Format 6 is the rewarded ad format
        boolean isRewardedVideo = adLoader.format == 6;

        body.key("ext");
        body.open(3, "{");
        // "videotype" and "rewarded" are always written as a pair: "rewarded"/1 or
        // "interstitial"/0.
        if (isRewardedVideo) {
            body.key("videotype");
            body.stringValue("rewarded");
            body.key("rewarded");
            body.value(1);
        } else {
            body.key("videotype");
            body.stringValue("interstitial");
            body.key("rewarded");
            body.value(0);
        }
        body.close(3, 5, "}");

        body.close(3, 5, "}"); // end video

        // The same impression carries a banner next to the video, with its own api list, size and
        // interstitial bannertype.
        body.key("banner");
        body.open(3, "{");

        int[] apis = {5, 6, 7};
        body.key("api");
        body.open(1, "[");
        for (int index = 0; index < 3; index++) {
            body.value(apis[index]);
        }
        body.close(1, 2, "]");

        if (isPortrait) {
            AdapterUtils.writeStringIntPairs(body, "w", 320, "h", 480);
        } else {
            AdapterUtils.writeStringIntPairs(body, "w", 480, "h", 320);
        }

        // 7 - Fullscreen
        body.key("pos");
        body.value(7);

        body.key("ext");
        body.open(3, "{");
        body.key("bannertype");
        body.stringValue("interstitial");
        body.close(3, 5, "}");

        body.close(3, 5, "}"); // end banner
    }

    @Override
    public final void writeBlocklists(JsonBuilder body) {
        super.writeBlocklists(body);

        // Opens source and its ext; both are closed below, ext first and then source.
        AdapterUtils.writeStringFieldString(body, "source", 3, "{", "ext");
        body.open(3, "{");

        // OMID partner name and version
        body.key("omidpn");
        body.stringValue("Displayio");
        MediationNetwork network = MediationNetwork.find(73);
        String sdkVersion = ((MediationAdapter) (network == null ? MediationNetwork.defaultNetwork : network)
                .resolveAdapter(true)).getSDKVersion();
        if (sdkVersion != null) {
            body.key("omidpv");
            body.stringValue(sdkVersion);
        }
        body.close(3, 5, "}");

        body.close(3, 5, "}"); // end source

        // Only format 6 gets an ext object with placementType "rewarded"; other formats add
        // nothing here.
        if (adLoader.format == 6) {
            AdapterUtils.writeStringFieldString(body, "ext", 3, "{", "placementType");
            body.stringValue("rewarded");
            body.close(3, 5, "}"); // end ext
        }
    }

    @Override
    public final void writeUser(JsonBuilder body) {
        super.writeUser(body);
        // A null or blank buyer uid is skipped, so "buyeruid" never goes out empty.
        if (this.buyerUid != null && !StringsKt.isBlank(this.buyerUid)) {
            String buyerUid = this.buyerUid;
            if (buyerUid != null) {
                body.key("buyeruid");
                body.stringValue(buyerUid);
            }
        }

        // The consent string comes from Logger2.iabConsent and is omitted when null.
        String tcString = Logger2.iabConsent.tcString;
        if (tcString != null) {
            body.key("consent");
            body.stringValue(tcString);
        }
    }

    @Override
    public final void writeApp(JsonBuilder body) {
        super.writeApp(body);
        if (bidderId != null) {
            body.key("id");
            body.stringValue(bidderId);
        }

        // The publisher object is always written and stays {} when both id and name are null.
        body.key("publisher");
        body.open(3, "{");

        if (Logger2.deviceInfo.publisherId != null) {
            body.key("id");
            body.stringValue(Logger2.deviceInfo.publisherId);
        }

        if (Logger2.deviceInfo.publisherName != null) {
            body.key("name");
            body.stringValue(Logger2.deviceInfo.publisherName);
        }

        body.close(3, 5, "}"); // end publisher
    }

    @Override
    public final void writeBanner(BannerSource banner, JsonBuilder body) {
        super.writeBanner(banner, body);

        int[] apis = {5, 6, 7};
        body.key("api");
        body.open(1, "[");
        for (int index = 0; index < 3; index++) {
            body.value(apis[index]);
        }
        body.close(1, 2, "]");

        body.key("ext");
        body.open(3, "{");
        body.key("bannertype");
        // A sizeMode of 2 maps to "infeed" and any other value to "banner"; the cast throws if the
        // source is not a BannerAdSettings.
        body.stringValue(((BannerAdSettings) banner).sizeMode == 2
                ? "infeed" : "banner");
        body.close(3, 5, "}"); // end ext
    }
}
