/*
 * Starts a Bigo native ad load for a mediation request and turns each loaded NativeAd into a
 * BigoNativeAd. The constructor stores the request as pendingRequest before calling loadAd, so the
 * inherited callbacks can find it. createAd copies text and media metadata onto the wrapper and
 * makes the wrapper the SDK interaction listener. deliverAd then hands the wrapper to the loader.
 */
package com.velvovik.adapters.bigo;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdRevenueTarget;

import org.json.JSONException;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdRequestBuilder;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.api.NativeAdLoader;
import sg.bigo.ads.api.NativeAdRequest;

public final class BigoNativeAdLoader extends BigoBidAdapter {

    public BigoNativeAdLoader(BaseAdLoader request) throws JSONException {
        super();
        // Set before the load starts, so a callback that arrives during loadAd still finds the
        // request.
        pendingRequest = request;

        BaseAdLoader loader = request;
        AdRequestBuilder<NativeAdRequest.Builder, NativeAdRequest> requestBuilder = new NativeAdRequest.Builder()
                .withSlotId(loader.unitId);

        String adMarkup = loader.adMarkup;
        // Non-empty markup is attached as the bid; with null or empty markup the load uses only
        // the slot id.
        if (adMarkup != null && !adMarkup.isEmpty()) {
            requestBuilder.withBid(loader.adMarkup);
        }

        // This adapter receives the load callbacks, and the extras are built from the request by
        // d.D.
        new NativeAdLoader.Builder()
                .withAdLoadListener(this)
                .withExt(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.D(request))
                .build()
                .loadAd(requestBuilder.build());
    }

    @Override
    public final AdRevenueTarget createAd(Ad origin) {
        NativeAd nativeAd = (NativeAd) origin;
        BigoNativeAd bigoAd = new BigoNativeAd();
        bigoAd.nativeAd = nativeAd;

        bigoAd.setHeadline(nativeAd.getTitle());
        bigoAd.setBody(nativeAd.getDescription());
        bigoAd.setCallToAction(nativeAd.getCallToAction());

        String warning = nativeAd.getWarning();
        String advertiser;
        // Non-empty warning text replaces the advertiser name. Otherwise an empty advertiser
        // becomes null, so a warning of "" and an advertiser of "" leave the advertiser unset.
        if (warning != null && !warning.isEmpty()) {
            advertiser = nativeAd.getWarning();
        } else {
            advertiser = nativeAd.getAdvertiser();
            if (advertiser.isEmpty()) {
                advertiser = null;
            }
        }
        bigoAd.setAdvertiser(advertiser);
        bigoAd.setHasVideoContent(nativeAd.getCreativeType() ==
                NativeAd.CreativeType.VIDEO);
        bigoAd.setHasAdChoices(true);
        if (nativeAd.hasIcon()) {
            // Only a transparent placeholder is set, to mark that an icon exists; the template's
            // icon view is passed to the SDK in onRenderedInView.
            bigoAd.setIcon(new ColorDrawable(Color.TRANSPARENT));
        }
        // The required height is set to 0, and the aspect ratio is taken from the SDK ad.
        bigoAd.setMediaContentHeightRequired(0);
        bigoAd.setMediaContentAspectRatio(nativeAd.getMediaContentAspectRatio());
        bigoAd.setCreativeId(nativeAd.getCreativeId());

        // The wrapper receives impression, click and error callbacks for this ad.
        nativeAd.setAdInteractionListener(bigoAd);
        return bigoAd;
    }

    @Override
    public final void deliverAd(AdRequestSource request,
            AdRevenueTarget ad) {
        ((BaseAdLoader) request).onAdLoaded((BigoNativeAd) ad, null);
    }
}
