/*
 * Ad loader that differs from its base class only by reporting the rewarded-interstitial
 * experience type; loading and callbacks stay with the base class.
 */
package unnamed;

import com.facebook.ads.AdExperienceType;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

public final class RewardedInterstitialAdLoader extends AudienceAdLoader {
    @Override
    public final AdExperienceType getAdExperienceType() {
        return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL;
    }

    public RewardedInterstitialAdLoader(MediationAdLoadCallback mediationAdLoadCallback, DispatchCallback callback) {
        super(mediationAdLoadCallback, callback);
    }
}
