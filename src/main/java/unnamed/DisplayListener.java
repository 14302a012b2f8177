/*
 * Turns one fixed interstitial event into the matching MAX listener call each time the function is
 * invoked.
 */
package unnamed;

import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** An interstitial's event for the MAX adapter: 0 closed, 1 displayed, 2 clicked. */
public final class DisplayListener implements Function0<Unit> {
    private final MaxInterstitialAdapterListener listener;
    private final int event;

    public DisplayListener(MaxInterstitialAdapterListener listener, int event) {
        this.listener = listener;
        this.event = event;
    }

    @Override
    public Unit invoke() {
        // Any event code other than 0 or 1, not only 2, falls through to the click callback.
        if (event == 0) listener.onInterstitialAdHidden();
        else if (event == 1) listener.onInterstitialAdDisplayed();
        else listener.onInterstitialAdClicked();
        return Unit.INSTANCE;
    }
}
