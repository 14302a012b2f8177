// Stand-in for the BlueSea adapter's banner (its file waits for the BlueSea adapter issue; delete this then): its view.
package com.velvovik.adapters.bluesea;

import android.view.ViewGroup;

public class BlueSeaBannerAd2 {
    public final ViewGroup view;

    public BlueSeaBannerAd2(ViewGroup view) {
        this.view = view;
    }
}
