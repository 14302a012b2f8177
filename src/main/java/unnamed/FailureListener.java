/*
 * Forwards an interstitial failure message to MAX as a load or display error, chosen by the phase
 * given at construction; the message passed to invoke becomes the error's text.
 */
package unnamed;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.solrivia.ads.adapter.applovin.SolriviaMediationAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An interstitial's onFailed for the MAX adapter: phase 0 is the load (the creative failed to
 * render), phase 1 the show.
 */
public final class FailureListener implements Function1<String, Unit> {
    private final SolriviaMediationAdapter adapter;
    private final MaxInterstitialAdapterListener listener;
    private final int phase;

    public FailureListener(SolriviaMediationAdapter adapter, MaxInterstitialAdapterListener listener, int phase) {
        this.adapter = adapter;
        this.listener = listener;
        this.phase = phase;
    }

    @Override
    public Unit invoke(String error) {
        // Any phase but 0 counts as the show. Load failures carry NO_FILL and show failures
        // AD_DISPLAY_FAILED; both use mediated code 0.
        if (phase == 0) {
            listener.onInterstitialAdLoadFailed(new MaxAdapterError(MaxAdapterError.NO_FILL, 0, error));
        } else {
            listener.onInterstitialAdDisplayFailed(new MaxAdapterError(MaxAdapterError.AD_DISPLAY_FAILED, 0, error));
        }
        return Unit.INSTANCE;
    }
}
