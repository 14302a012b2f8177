// Stand-in for the AdMob mediation adapter of Meta Audience Network's full-screen loader base (decompiler name AudienceAdLoader): the load callback and the ad's experience type.
package unnamed;

import com.facebook.ads.AdExperienceType;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

public abstract class AudienceAdLoader {
    public final MediationAdLoadCallback mediationAdLoadCallback;
    public final DispatchCallback callback;

    public AudienceAdLoader(MediationAdLoadCallback mediationAdLoadCallback, DispatchCallback callback) {
        this.mediationAdLoadCallback = mediationAdLoadCallback;
        this.callback = callback;
    }

    public abstract AdExperienceType getAdExperienceType();
}
