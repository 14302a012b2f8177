// Stand-in for the Google adapter's banner listener (missing with the Google adapter's issue): its wrapped ad.
package com.velvovik.adapters.google;

import com.google.android.gms.ads.AdListener;
import com.velvovik.adapters.google.wrapper.GoogleAdWrapper;

public class GoogleAdListener extends AdListener {
    public GoogleAdWrapper wrapper;
}
