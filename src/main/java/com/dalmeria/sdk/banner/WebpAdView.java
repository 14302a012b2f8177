/*
 * Builds an end card of layout type 2 that plays the ad's animated image. On API 28 and later the
 * image bytes are fetched on the network pool, decoded with ImageDecoder, and then set and started
 * on the main thread. Earlier releases and failed downloads fall back to ViewUtils.loadImage,
 * which shows the image still. The call to action goes through the shared end card helper.
 */
package com.dalmeria.sdk.banner;

import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dalmeria.sdk.NativeAdView;
import com.dalmeria.sdk.common.view.AdCountDownButton;
import com.dalmeria.sdk.concurrent.AppExecutors;
import com.dalmeria.sdk.host.NativeAdHost;
import com.dalmeria.sdk.host.ViewUtils;
import com.dalmeria.sdk.message.AdImageInfo;
import com.dalmeria.sdk.overlay.ImageAdView;
import com.dalmeria.sdk.publish.R;
import com.dalmeria.sdk.rtb.AdSlotConfig;
import com.dalmeria.sdk.thread.MainThread;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;

/**
 * An end card that plays the ad's animated image (GIF or WebP) above its call to action.
 */
public class WebpAdView extends ImageAdView {

    public final AdImageInfo image;

    public WebpAdView(NativeAdHost adHost, NativeAdView nativeAdView, AdCountDownButton button, AdSlotConfig config,
                      AdImageInfo image) {
        super(adHost, nativeAdView, button, config, R.layout.dalmeria_ad_interstitial_end_card_1);
        this.image = image;
    }

    @Override
    public int getLayoutType() {
        return 2;
    }

    @Override
    public Button createButton() {
        return EndCardViews.cta(adContainer, adHost);
    }

    @Override
    public View createIconView() {
        return null;
    }

    /** Below API 28 the image shows still. */
    @Override
    public View createContentView() {
        ImageView media = adContainer.findViewById(R.id.dalmeria_inter_ad_media);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            ViewUtils.loadImage(media, image.url);
            return adContainer;
        }
        // createContentView returns at once and the image arrives later, so the media view can
        // stay empty for a while.
        AppExecutors.network().execute(() -> {
            // The whole file is read into memory because the decoder below takes a ByteBuffer
            // source.
            try (InputStream in = new URL(image.url).openStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                // decodeDrawable gives an AnimatedImageDrawable for an animated GIF or WebP and a
                // plain drawable for a still one; both are shown.
                Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(bytes.toByteArray())));
                // Views may only be touched on the main thread, so the result is posted there; an
                // animated drawable does not play until start is called.
                MainThread.handler.post(() -> {
                    media.setImageDrawable(drawable);
                    if (drawable instanceof AnimatedImageDrawable) {
                        ((AnimatedImageDrawable) drawable).start();
                    }
                });
            } catch (IOException e) {
                // Download and decode failures both arrive as IOException; the still-image loader
                // then gets the same url on the main thread.
                MainThread.handler.post(() -> ViewUtils.loadImage(media, image.url));
            }
        });
        return adContainer;
    }
}
