/*
 * Bridges a PangleInitListener to a mediation InitializationCompleteCallback. Success is forwarded
 * unchanged; on failure, the full AdError is logged as a warning under the adapter's tag, and only
 * its message is passed to onInitializationFailed.
 */
package unnamed;

import android.util.Log;

import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public final class PangleInitCallback implements PangleInitListener {
    public final InitializationCompleteCallback callback;

    public PangleInitCallback(InitializationCompleteCallback initializationCompleteCallback) {
        this.callback = initializationCompleteCallback;
    }

    @Override
    public final void onFailure(AdError adError) {
        Log.w(PangleMediationAdapter.TAG, adError.toString());
        this.callback.onInitializationFailed(adError.getMessage());
    }

    @Override
    public final void onSuccess() {
        this.callback.onInitializationSucceeded();
    }
}
