// Stand-in for AppLovin MAX's parameters object: what the publisher set (the network's settings, privacy
// answers, local extras) and the placement id of the network's ad unit.
package com.applovin.impl.mediation;

import android.os.Bundle;

import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

import java.util.HashMap;
import java.util.Map;

public class MaxAdapterParametersImpl implements MaxAdapterInitializationParameters, MaxAdapterResponseParameters {
    public final Bundle serverParameters = new Bundle();
    public final Map<String, Object> localExtraParameters = new HashMap<>();
    public Boolean ageRestrictedUser;
    public Boolean userConsent;
    public String consentString;
    public Boolean doNotSell;
    public String thirdPartyAdPlacementId;

    public Bundle getServerParameters() {
        return serverParameters;
    }

    public Map<String, Object> getLocalExtraParameters() {
        return localExtraParameters;
    }

    public Boolean isAgeRestrictedUser() {
        return ageRestrictedUser;
    }

    public Boolean hasUserConsent() {
        return userConsent;
    }

    public String getConsentString() {
        return consentString;
    }

    public Boolean isDoNotSell() {
        return doNotSell;
    }

    public String getThirdPartyAdPlacementId() {
        return thirdPartyAdPlacementId;
    }

    /** A copy for one ad request of the network's ad unit. */
    public MaxAdapterParametersImpl forPlacement(String placementId) {
        MaxAdapterParametersImpl copy = new MaxAdapterParametersImpl();
        copy.serverParameters.putAll(serverParameters);
        copy.localExtraParameters.putAll(localExtraParameters);
        copy.ageRestrictedUser = ageRestrictedUser;
        copy.userConsent = userConsent;
        copy.consentString = consentString;
        copy.doNotSell = doNotSell;
        copy.thirdPartyAdPlacementId = placementId;
        return copy;
    }
}
