/*
 * Adapts a native ad to MediationNativeAd in one of three kinds fixed by the constructor: a
 * zMaticoo native ad, a Vungle native ad, or an ad with no network object. The constructors copy
 * headline, body, call to action, icon and media settings into the base class. Rendering goes
 * through createMediaContentView, which creates and caches the media view, and then
 * onRenderedInView, which binds that view and the template's clickable views to the network ad.
 * onClick, onDetachFromView and destroy branch on kind to reach the matching network calls.
 */
package com.velvovik.adapters.maticoo;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.MediationNativeAd;
import com.velvovik.mediation.api.AdCallback;
import com.velvovik.sdk.nativead.NativeAdTemplateView;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.r1;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseAdListener;
import com.vungle.ads.NativeAd;
import com.vungle.ads.VungleError;
import com.zmaticoo.sdk.ads.nativead.AdChoicesView;
import com.zmaticoo.sdk.ads.nativead.MediaView;

import java.util.List;

public class NativeAdWrapper extends MediationNativeAd implements BaseAdListener {

    // 0 = zMaticoo native ad, 1 = Vungle native ad, 2 = ad without a network object
    public final int kind;

    /**
     * Holds the network object whose type matches kind; the casts in every switch depend on that
     * match.
     */
    public Object nativeAd;
    /**
     * Created lazily and reused, so the view returned by createMediaContentView is the same one
     * bound in onRenderedInView; its class depends on kind.
     */
    public View mediaView;

    public NativeAdWrapper(NativeAd nativeAd) {
        super();
        this.kind = 1;
        this.nativeAd = nativeAd;
        // Empty strings from the ad are stored as null, so the base class sees the field as absent
        // rather than as blank text.
        String headline = nativeAd.getAdTitle();
        setHeadline(headline.length() == 0 ? null : headline);
        String body = nativeAd.getAdBodyText();
        setBody(body.length() == 0 ? null : body);
        // The call to action is set only when the ad reports having one; otherwise it is left
        // unset here.
        if (nativeAd.hasCallToAction()) {
            String callToAction = nativeAd.getAdCallToActionText();
            setCallToAction(callToAction.length() == 0 ? null : callToAction);
        }
        setStarRating(nativeAd.getAdStarRating());
        String advertiser = nativeAd.getAdSponsoredText();
        setAdvertiser(advertiser.length() == 0 ? null : advertiser);
        String iconUri = nativeAd.getAppIcon();
        setIconUri(iconUri.length() == 0 ? null : Uri.parse(iconUri));
        setMediaContentAspectRatio(nativeAd.getMediaAspectRatio());
        setHasAdChoices(true);
        setHasMediaContent(true);
        setHasVideoContent(nativeAd.hasVideoContent());
        setMediaContentHeightRequired(0);
    }

    public NativeAdWrapper(com.zmaticoo.sdk.ads.nativead.NativeAd nativeAd) {
        super();
        this.kind = 0;
        this.nativeAd = nativeAd;
        setHeadline(nativeAd.getHeadline());
        setBody(nativeAd.getBody());
        setCallToAction(nativeAd.getCallToAction());
        setAdvertiser(nativeAd.getAdvertiser());
        // getIcon() is called twice here and must not return null.
        setIconUri(nativeAd.getIcon().getUri());
        setIcon(nativeAd.getIcon().getDrawable());
        setHasAdChoices(true);
        setHasVideoContent(nativeAd.getMediaContent().hasVideoContent());
        setMediaContentAspectRatio(nativeAd.getMediaContent().getAspectRatio());
    }

    /**
     * Used for an ad with no network object: a source id and a fixed "Details" call to action are
     * set, and nativeAd holds a String that onClick later logs.
     */
    public NativeAdWrapper() {
        super();
        this.kind = 2;
        nativeAd = "";
        setSourceId(31);
        setCallToAction("Details");
        setMediaContentHeightRequired(0);
    }

    @Override
    public View createAdChoicesContentView(Context context) {
        // Kind 0 binds an AdChoicesView to the network ad, kind 2 builds the view from a fixed
        // privacy page address, and kind 1 uses the base view.
        switch (kind) {
            case 0:
                AdChoicesView adChoicesView = new AdChoicesView(context);
                adChoicesView.setNativeAd((com.zmaticoo.sdk.ads.nativead.NativeAd) nativeAd);
                return adChoicesView;
            case 2:
                return this.createAdChoicesContent(context, "https://ads.example/privacy-policy/");
            default:
                return super.createAdChoicesContentView(context);
        }
    }

    @Override
    public final View createMediaContentView(Context context) {
        switch (kind) {
            case 0: {
                MediaView mediaView = (MediaView) this.mediaView;
                if (mediaView == null) {
                    // The first call creates and stores the view; later calls return the same
                    // object.
                    this.mediaView = mediaView = new MediaView(context);
                }
                return mediaView;
            }
            case 1:
                com.vungle.ads.internal.ui.view.MediaView mediaView1 =
                        (com.vungle.ads.internal.ui.view.MediaView) mediaView;
                if (mediaView1 == null) {
                    mediaView = mediaView1 = new com.vungle.ads.internal.ui.view.MediaView(context);
                    // The aspect ratio is read again from the ad when the view is first created.
                    setMediaContentAspectRatio(((NativeAd) nativeAd).getMediaAspectRatio());
                }
                return mediaView1;
            default:
                // Kind 2 uses the base class's ImageView, cached in the same way.
                if ((ImageView) mediaView == null) {
                    mediaView = (ImageView) super.createMediaContentView(context);
                }
                return (ImageView) mediaView;
        }
    }

    @Override
    public void destroy() {
        switch (kind) {
            case 0:
                // The base cleanup runs first, then the zMaticoo ad is destroyed; other kinds run
                // only the base cleanup.
                super.destroy();
                ((com.zmaticoo.sdk.ads.nativead.NativeAd) nativeAd).destroy();
                break;
            default:
                super.destroy();
                break;
        }
    }

    @Override
    public void onRenderedInView(View viewGroup, FrameLayout container,
                                 View view, AdCallback callback) {
        switch (kind) {
            // Binds whatever MediaView createMediaContentView cached; that field is null if that
            // method never ran.
            case 0:
                ((com.zmaticoo.sdk.ads.nativead.NativeAd) nativeAd)
                        .bindViews((ViewGroup) viewGroup, (MediaView) mediaView,
                                ((NativeAdTemplateView) view).getClickableViews());
                break;
            case 1:
                NativeAd nativeAd = (NativeAd) this.nativeAd;
                Context context = viewGroup.getContext();
                com.vungle.ads.internal.ui.view.MediaView mediaView1 =
                        (com.vungle.ads.internal.ui.view.MediaView) mediaView;
                // Creates the media view here if createMediaContentView was never called, with the
                // same aspect ratio update.
                if (mediaView1 == null) {
                    mediaView = mediaView1 = new com.vungle.ads.internal.ui.view.MediaView(context);
                    setMediaContentAspectRatio(nativeAd.getMediaAspectRatio());
                }

                NativeAdTemplateView nativeAdLayout = (NativeAdTemplateView) view;
                List<View> clickableViews = nativeAdLayout.getClickableViews();
                // The media view is added to the template's clickable list, so taps on the media
                // count as clicks on the ad.
                clickableViews.add(mediaView1);
                FrameLayout adContainer = (FrameLayout) container;
                // Registration passes the outer container together with the media, icon and
                // clickable views.
                nativeAd.registerViewForInteraction(adContainer, mediaView1, nativeAdLayout.getIconView(), clickableViews);
                break;
            default:
                List<View> clickableViews2 = ((NativeAdTemplateView) view).getClickableViews();
                ImageView mediaView2 = (ImageView) this.mediaView;
                if (mediaView2 != null) {
                    clickableViews2.add(mediaView2);
                }
                // With no network object, clicks and impressions are handled by the base class on
                // the template's views.
                overrideClickHandling(clickableViews2);
                overrideImpressionHandling(viewGroup);
                break;
        }
    }

    @Override
    public void onViewImpression(View view) {
        switch (kind) {
            case 2:
                super.onViewImpression(view);
                break;
            default:
                super.onViewImpression(view);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((NativeAd) nativeAd).performCTA();
                break;
            case 2:
                super.onClick(view);
                // After the base handling, the String held in nativeAd is logged.
                Logger2.log(3, this, (String) nativeAd);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onDetachFromView(View viewGroup, FrameLayout container,
                                 View view) {
        switch (kind) {
            case 1:
                super.onDetachFromView(viewGroup, container, view);
                ((NativeAd) nativeAd).unregisterView();
                break;
            default:
                super.onDetachFromView(viewGroup, container, view);
                break;
        }
    }

    @Override
    public void onAdLoaded(BaseAd baseAd) {
    }

    @Override
    public void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError) {
        // A load failure is reported the same way as a play failure, as a show error on the
        // current listener.
        onAdFailedToPlay(baseAd, vungleError);
    }

    @Override
    public void onAdStart(BaseAd baseAd) {
    }

    @Override
    public void onAdImpression(BaseAd baseAd) {
        // The network impression is reported as onAdShown.
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdShown(this);
        }
    }

    @Override
    public void onAdEnd(BaseAd baseAd) {
    }

    @Override
    public void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError) {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdShowError(r1.D(vungleError), this);
        }
    }

    @Override
    public void onAdClicked(BaseAd baseAd) {
        AdCallback callback = getListener();
        if (callback != null) {
            callback.onAdClick(this);
        }
    }

    @Override
    public void onAdLeftApplication(BaseAd baseAd) {
    }
}
