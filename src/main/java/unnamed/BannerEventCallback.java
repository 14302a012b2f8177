/*
 * When invoked as a Kotlin no-argument function, this makes one MAX banner listener call, chosen
 * by the event code fixed at construction.
 */
package unnamed;

import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A banner's event for the MAX adapter: 0 clicked, 1 displayed, 2 closed. */
public final class BannerEventCallback implements Function0<Unit> {
    private final MaxAdViewAdapterListener listener;
    private final int event;

    public BannerEventCallback(MaxAdViewAdapterListener listener, int event) {
        this.listener = listener;
        this.event = event;
    }

    @Override
    public Unit invoke() {
        // Any code other than 0 or 1 calls onAdViewAdHidden, so an unknown code reports the banner
        // closed.
        if (event == 0) listener.onAdViewAdClicked();
        else if (event == 1) listener.onAdViewAdDisplayed();
        else listener.onAdViewAdHidden();
        return Unit.INSTANCE;
    }
}
