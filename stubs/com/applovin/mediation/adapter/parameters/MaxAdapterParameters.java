// Stand-in for AppLovin MAX's parameters handed to an adapter: local extras and the user's privacy answers.
package com.applovin.mediation.adapter.parameters;

import java.util.Map;

public interface MaxAdapterParameters {
    Map<String, Object> getLocalExtraParameters();

    Boolean isAgeRestrictedUser();

    Boolean hasUserConsent();

    String getConsentString();

    Boolean isDoNotSell();
}
