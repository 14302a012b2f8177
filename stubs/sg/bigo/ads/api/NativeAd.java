// Stand-in for the Bigo Ads SDK: a loaded native ad of a slot; its assets name the slot. The
// registered views count their clicks, and the impression when the ad's view is attached.
package sg.bigo.ads.api;

import android.view.View;

import java.util.List;

public class NativeAd extends Ad {
    public enum CreativeType { IMAGE, VIDEO }

    NativeAd(AdRequest request) {
        super(request);
    }

    public String getTitle() {
        return "Bigo native " + slotId;
    }

    public String getDescription() {
        return "A plain native ad of slot " + slotId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getWarning() {
        return "";
    }

    public String getAdvertiser() {
        return "Bigo";
    }

    public CreativeType getCreativeType() {
        return CreativeType.IMAGE;
    }

    public boolean hasIcon() {
        return false;
    }

    public float getMediaContentAspectRatio() {
        return 16f / 9f;
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, View iconView,
                                           AdOptionsView optionsView, List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
        }
        if (adView.isAttachedToWindow() && listener != null) listener.onAdImpression();
    }
}
