/*
 * Carries the inputs of one banner load, built through the nested Builder from a placement id
 * alone or together with a server-bidding payload. BannerLoadJob uses placementId as the bid
 * request's pid. When isServerBidding is true, it hands payload to BannerAd.fetch to parse instead
 * of asking the ad server.
 */
package com.dalmeria.sdk.ad.banner;

import com.dalmeria.sdk.AdRequest;
import com.dalmeria.sdk.MediationInfo;

import java.util.List;

/**
 * A banner request: a placement, or a payload from server bidding.
 */
public final class BannerAdRequest implements AdRequest {

    public final String placementId;
    public final String payload;
    public final boolean hasPayload;
    public final String gpid;
    public final MediationInfo mediationInfo;
    public final String userContext;
    public final List<String> userKeywords;

    public BannerAdRequest(Builder builder) {
        // A null placement id becomes "", so the bid request's pid is not null.
        this.placementId = builder.placementId == null ? "" : builder.placementId;
        this.payload = builder.payload;
        this.hasPayload = builder.hasPayload;
        this.gpid = builder.gpid;
        this.mediationInfo = builder.mediationInfo;
        this.userContext = builder.userContext;
        this.userKeywords = builder.userKeywords;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public String getPayload() {
        return payload;
    }

    @Override
    public boolean isServerBidding() {
        // Server bidding follows the builder's hasPayload flag, not a check of payload itself.
        // With the flag set and a null payload, BannerAd.fetch parses "" and fails with
        // INVALID_REQUEST.
        return hasPayload;
    }

    @Override
    public String getGpid() {
        return gpid;
    }

    @Override
    public MediationInfo getMediationInfo() {
        return mediationInfo;
    }

    @Override
    public String getUserContext() {
        return userContext;
    }

    @Override
    public List<String> getUserKeywords() {
        return userKeywords;
    }

    public static final class Builder extends AdRequest.Builder<BannerAdRequest, Builder> {

        public Builder(String placementId) {
            super(placementId);
        }

        public Builder(String placementId, String payload) {
            super(placementId, payload);
        }

        /**
         * Returns this typed as the concrete Builder, as the base builder's second type parameter
         * requires.
         */
        @Override
        public Builder self() {
            return this;
        }

        public BannerAdRequest buildBannerRequest() {
            return new BannerAdRequest(this);
        }
    }
}
