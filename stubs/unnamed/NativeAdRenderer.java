// Stand-in for the Google mediation Mintegral adapter's native-ad mapper base (decompiler name NativeAdRenderer): the campaign, the load request and the view hooks.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.OnMBMediaViewListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the ad configuration, load callback and later-set campaign for subclasses, which supply
 * view tracking and untracking.
 */
public abstract class NativeAdRenderer implements OnMBMediaViewListener {
    public final MediationNativeAdConfiguration configuration;
    public final MediationAdLoadCallback loadCallback;
    public Campaign campaign;

    public NativeAdRenderer(MediationNativeAdConfiguration configuration, MediationAdLoadCallback loadCallback) {
        this.configuration = configuration;
        this.loadCallback = loadCallback;
    }

    public abstract void trackViews(View container, Map clickableAssets, Map disclosureAssets);

    public abstract void untrackView(View container);

    /** The container's direct children. */
    public static List collectChildViews(View container) {
        ArrayList views = new ArrayList();
        // A plain View gives an empty list.
        if (container instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) container;
            for (int i = 0; i < group.getChildCount(); i++) views.add(group.getChildAt(i));
        }
        return views;
    }
}
