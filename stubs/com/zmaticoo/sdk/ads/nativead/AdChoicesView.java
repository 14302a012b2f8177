// Stand-in for the Maticoo SDK's AdChoices badge: a small "i" mark.
package com.zmaticoo.sdk.ads.nativead;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {
    public AdChoicesView(Context context) {
        super(context);
        setText("i");
    }

    public void setNativeAd(NativeAd nativeAd) {
    }
}
