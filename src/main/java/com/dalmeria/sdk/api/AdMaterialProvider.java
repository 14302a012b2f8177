package com.dalmeria.sdk.api;

import com.dalmeria.sdk.vast.MediaFile;
import com.dalmeria.sdk.vast.VastCreative;

/**
 * The assets of a VAST ad: its video and its companion image.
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
}
