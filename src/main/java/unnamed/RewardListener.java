/*
 * Turns one rewarded-ad event into the matching MAX listener call; which constructor built it
 * decides between granting the reward and reporting a display, click or close.
 */
package unnamed;

import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.solrivia.ads.adapter.applovin.SolriviaMediationAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A rewarded ad's event for the MAX adapter: 0 displayed, 1 clicked, 2 closed; built with the
 * adapter, the reward the adapter grants.
 */
public final class RewardListener implements Function0<Unit> {
    private final SolriviaMediationAdapter adapter;
    private final MaxRewardedAdapterListener listener;
    private final int event;

    public RewardListener(MaxRewardedAdapterListener listener, int event) {
        this.adapter = null;
        this.listener = listener;
        this.event = event;
    }

    /**
     * With a non-null adapter, event -1 is never read, since invoke takes the reward branch first.
     */
    public RewardListener(SolriviaMediationAdapter adapter, MaxRewardedAdapterListener listener) {
        this.adapter = adapter;
        this.listener = listener;
        this.event = -1;
    }

    @Override
    public Unit invoke() {
        // Any event other than 0 or 1 reports the ad hidden.
        if (adapter != null) listener.onUserRewarded(adapter.getReward());
        else if (event == 0) listener.onRewardedAdDisplayed();
        else if (event == 1) listener.onRewardedAdClicked();
        else listener.onRewardedAdHidden();
        return Unit.INSTANCE;
    }
}
