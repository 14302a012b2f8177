/*
 * Assembles a bid request's fields and makes a BidRequest from them. mergeFrom folds another
 * request in: set numbers and strings overwrite, and the repeated lists append. build then copies
 * every field onto a new request.
 */
package com.dalmeria.sdk.rtb;

import com.dalmeria.sdk.proto.AdAssets;
import com.dalmeria.sdk.proto.ExceptionFactory;
import com.dalmeria.sdk.proto.MessageBase;
import com.dalmeria.sdk.proto.StringArrayList;

import java.util.List;

/**
 * Builds a {@link BidRequest}.
 */
public final class BidRequestBuilder extends ExceptionFactory {

    public int adType;
    public int timeoutMillis;
    public int pageIndex;
    public String appBundle = "";
    public int bannerWidth;
    public String appId = "";
    public int bannerHeight;
    public int screenWidth;
    public int screenHeight;
    public int networkType;
    public int carrier;
    public String pid = "";
    public int platform;
    public int sdkVersion;
    public int appVersionCode;
    public int flags;
    public int sequence;
    public AdAssets acceptedAdTypes = StringArrayList.EMPTY;
    public AdAssets blockedCategories = StringArrayList.EMPTY;
    public String sign = "";

    /**
     * Only non-zero numbers and non-empty strings overwrite, so a merge never clears a field:
     * merging adType 0 over adType 2 keeps 2.
     */
    public BidRequestBuilder mergeFrom(BidRequest other) {
        // The default instance holds nothing to merge, so it is skipped by identity.
        if (other == BidRequest.DEFAULT_INSTANCE) {
            return this;
        }
        if (other.adType != 0) adType = other.adType;
        if (other.timeoutMillis != 0) timeoutMillis = other.timeoutMillis;
        if (other.pageIndex != 0) pageIndex = other.pageIndex;
        if (!MessageBase.isDefault(other.appBundle)) appBundle = other.appBundle;
        if (other.bannerWidth != 0) bannerWidth = other.bannerWidth;
        if (!MessageBase.isDefault(other.appId)) appId = other.appId;
        if (other.bannerHeight != 0) bannerHeight = other.bannerHeight;
        if (other.screenWidth != 0) screenWidth = other.screenWidth;
        if (other.screenHeight != 0) screenHeight = other.screenHeight;
        if (other.networkType != 0) networkType = other.networkType;
        if (other.carrier != 0) carrier = other.carrier;
        if (!MessageBase.isDefault(other.pid)) pid = other.pid;
        if (other.platform != 0) platform = other.platform;
        if (other.sdkVersion != 0) sdkVersion = other.sdkVersion;
        if (other.appVersionCode != 0) appVersionCode = other.appVersionCode;
        if (other.flags != 0) flags = other.flags;
        if (other.sequence != 0) sequence = other.sequence;
        // Lists append rather than replace: mine [a] and theirs [b, c] give [a, b, c].
        acceptedAdTypes = concat(acceptedAdTypes, other.acceptedAdTypes);
        blockedCategories = concat(blockedCategories, other.blockedCategories);
        if (!MessageBase.isDefault(other.sign)) sign = other.sign;
        return this;
    }

    /**
     * Returns mine unchanged when theirs is empty; otherwise it returns a new list, so EMPTY and
     * lists already handed to built requests are not changed here.
     */
    private static AdAssets concat(AdAssets mine, List<String> theirs) {
        if (theirs.isEmpty()) {
            return mine;
        }
        StringArrayList merged = new StringArrayList(mine);
        merged.addAll(theirs);
        return merged;
    }

    /**
     * The lists go to the request by reference and are shared with this builder; a later mergeFrom
     * with entries swaps in a new list instead of changing them.
     */
    public BidRequest build() {
        BidRequest request = new BidRequest(this);
        request.adType = adType;
        request.timeoutMillis = timeoutMillis;
        request.pageIndex = pageIndex;
        request.appBundle = appBundle;
        request.bannerWidth = bannerWidth;
        request.appId = appId;
        request.bannerHeight = bannerHeight;
        request.screenWidth = screenWidth;
        request.screenHeight = screenHeight;
        request.networkType = networkType;
        request.carrier = carrier;
        request.pid = pid;
        request.platform = platform;
        request.sdkVersion = sdkVersion;
        request.appVersionCode = appVersionCode;
        request.flags = flags;
        request.sequence = sequence;
        request.acceptedAdTypes = acceptedAdTypes;
        request.blockedCategories = blockedCategories;
        request.sign = sign;
        return request;
    }
}
