package com.dalmeria.sdk.host;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.dalmeria.sdk.NativeAdView;
import com.dalmeria.sdk.concurrent.AppExecutors;
import com.dalmeria.sdk.thread.MainThread;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Helpers for the views of an ad: their entrance, their stacking and their images.
 */
public final class ViewUtils {

    public static final long ANIMATION_MILLIS = 300L;

    private ViewUtils() {
    }

    /**
     * Shows a view of an overlay: without an ad it appears at once, with one it fades in (mode 1)
     * or also slides up (mode 3).
     */
    public static void bindAnimation(NativeAdView adView, View view, int animationType, AdHost host, int mode) {
        view.setVisibility(View.VISIBLE);
        if (host == null) {
            return;
        }
        AnimationSet animation = new AnimationSet(true);
        animation.addAnimation(new AlphaAnimation(0f, 1f));
        if (mode == 3) {
            animation.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0.2f, Animation.RELATIVE_TO_SELF, 0f));
        }
        animation.setDuration(ANIMATION_MILLIS);
        view.startAnimation(animation);
    }

    /** Stacks a view: a higher level lies above. */
    public static void setLevel(View view, Integer level) {
        view.setTranslationZ(level);
    }

    /** Loads an image from the network into a view; the view keeps its look when it fails. */
    public static void loadImage(ImageView view, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        AppExecutors.network().execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    MainThread.handler.post(() -> view.setImageBitmap(bitmap));
                }
            } catch (IOException ignored) {
            }
        });
    }
}
