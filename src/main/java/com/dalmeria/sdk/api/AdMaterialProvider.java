/*
 * Exposes a VAST creative's video and companion image, and sorts the companion into either a still
 * image or an animated one by its MIME type.
 */
package com.dalmeria.sdk.api;

import com.dalmeria.sdk.message.AdImageInfo;
import com.dalmeria.sdk.vast.MediaFile;
import com.dalmeria.sdk.vast.VastCreative;

/**
 * The assets of a VAST ad: its video and its companion image (a still one, or an animated
 * GIF or WebP).
 */
public final class AdMaterialProvider {

    public final VastCreative creative;

    public AdMaterialProvider(VastCreative creative) {
        this.creative = creative;
    }

    public MediaFile getVideoAsset() {
        return creative.mediaFile;
    }

    public String getCompanionAsset() {
        return creative.companionImage;
    }

    public AdImageInfo getPrimaryImage() {
        // A null companion gives null from both getters. A companion typed "IMAGE/GIF" counts as
        // animated because the match ignores case, so only getAnimatedImage returns it.
        return creative.companionImage == null || isAnimated() ? null : new AdImageInfo(creative.companionImage, creative.companionType);
    }

    public AdImageInfo getAnimatedImage() {
        return creative.companionImage != null && isAnimated() ? new AdImageInfo(creative.companionImage, creative.companionType) : null;
    }

    private boolean isAnimated() {
        return "image/gif".equalsIgnoreCase(creative.companionType) || "image/webp".equalsIgnoreCase(creative.companionType);
    }
}
