/*
 * Native ad renderer that hands a shown ad's views to a bid native handler for tracking.
 * trackViews drops two asset keys and registers the remaining asset views with the handler and
 * campaign. It also sets this renderer as listener on the first MBMediaView child inside the first
 * MediaView it finds. untrackView unregisters the container's child views. Neither touches the
 * handler while bidHandler is null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.nativead.MediaView;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.MBBidNativeHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MintegralNativeAd extends NativeAdRenderer {
    public MBBidNativeHandler bidHandler;

    @Override
    public final void trackViews(View container, Map clickableAssets, Map disclosureAssets) {
        // Copies the map, so removing the two keys leaves the caller's map intact.
        HashMap hashMap = new HashMap(clickableAssets);
        hashMap.remove("3011");
        hashMap.remove("3012");
        ArrayList arrayList = new ArrayList(hashMap.values());
        int i = 0;
        // Only the first MediaView in the list is searched, and only its first MBMediaView child
        // gets this renderer as listener. The outer loop stops after that MediaView even if no
        // such child exists.
        while (true) {
            if (i >= arrayList.size()) {
                break;
            } else if (arrayList.get(i) instanceof MediaView) {
                ViewGroup viewGroup = (MediaView) arrayList.get(i);
                int childIndex = 0;
                while (true) {
                    if (childIndex >= viewGroup.getChildCount()) {
                        break;
                    } else if (viewGroup.getChildAt(childIndex) instanceof MBMediaView) {
                        ((MBMediaView) viewGroup.getChildAt(childIndex)).setOnMediaViewListener(this);
                        break;
                    } else {
                        childIndex++;
                    }
                }
                break;
            } else {
                i++;
            }
        }
        MBBidNativeHandler mBBidNativeHandler = this.bidHandler;
        if (mBBidNativeHandler != null) {
            // Registers every remaining asset view in the HashMap's iteration order, including any
            // MediaView found above.
            mBBidNativeHandler.registerView(container, arrayList, this.campaign);
        }
    }

    @Override
    public final void untrackView(View container) {
        MBBidNativeHandler mBBidNativeHandler = this.bidHandler;
        if (mBBidNativeHandler != null) {
            mBBidNativeHandler.unregisterView(container, NativeAdRenderer.collectChildViews(container), this.campaign);
        }
    }

    public MintegralNativeAd(MediationNativeAdConfiguration mediationNativeAdConfiguration, MediationAdLoadCallback mediationAdLoadCallback) {
        super(mediationNativeAdConfiguration, mediationAdLoadCallback);
    }
}
