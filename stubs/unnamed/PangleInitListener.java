// Stand-in for the Google mediation Pangle adapter's init listener (decompiler name PangleInitListener).
package unnamed;

import com.google.android.gms.ads.AdError;

public interface PangleInitListener {
    void onSuccess();

    void onFailure(AdError error);
}
