// Stand-in for AppLovin MAX's base class of custom network adapters.
package com.applovin.mediation.adapters;

import android.content.Context;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.sdk.AppLovinSdk;

public abstract class MediationAdapterBase implements MaxAdapter {
    private final AppLovinSdk sdk;

    public MediationAdapterBase(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public Context getApplicationContext() {
        return sdk.getApplicationContext();
    }

    /** The reward MAX grants for a completed rewarded ad of this network: none configured here. */
    public MaxReward getReward() {
        return MaxReward.create(0, "");
    }
}
