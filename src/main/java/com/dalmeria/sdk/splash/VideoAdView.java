/*
 * Fills a skip-style splash screen, laid out from dalmeria_ad_interstitial_play_page_1, with a
 * video. The superclass receives the layout and calls these hooks, which find their views in
 * adContainer. The skip button dismisses the host, a tap on the video clicks through, and there is
 * no icon view.
 */
package com.dalmeria.sdk.splash;

import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import com.dalmeria.sdk.NativeAdView;
import com.dalmeria.sdk.common.view.AdCountDownButton;
import com.dalmeria.sdk.host.AdHost;
import com.dalmeria.sdk.host.NativeAdHost;
import com.dalmeria.sdk.overlay.SkipAdView;
import com.dalmeria.sdk.publish.R;
import com.dalmeria.sdk.rtb.AdSlotConfig;

/**
 * A splash screen that plays the ad's video, with a skip button; a tap on the video opens the ad.
 */
public class VideoAdView extends SkipAdView {

    public VideoAdView(AdHost adHost, NativeAdView nativeAdView, AdCountDownButton button, AdSlotConfig config) {
        super(adHost, nativeAdView, button, config, R.layout.dalmeria_ad_interstitial_play_page_1);
    }

    @Override
    public Button createButton() {
        Button skip = adContainer.findViewById(R.id.dalmeria_ad_btn_skip);
        skip.setOnClickListener(view -> adHost.dismiss());
        return skip;
    }

    @Override
    public View createIconView() {
        return null;
    }

    @Override
    public View createContentView() {
        VideoView video = adContainer.findViewById(R.id.dalmeria_inter_ad_media);
        // Playback starts at once from the local file's path, and only for a native host that
        // holds a media file; without one the view stays blank but still takes taps.
        if (adHost instanceof NativeAdHost && ((NativeAdHost) adHost).mediaFile != null) {
            video.setVideoPath(((NativeAdHost) adHost).mediaFile.getPath());
            video.start();
        }
        video.setOnClickListener(view -> adHost.click());
        return video;
    }
}
