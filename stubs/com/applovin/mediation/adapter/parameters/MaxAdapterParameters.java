// Stand-in for AppLovin MAX's parameters handed to an adapter: the network's settings in MAX (server parameters),
// local extras and the user's privacy answers.
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

import java.util.Map;

public interface MaxAdapterParameters {
    Bundle getServerParameters();

    Map<String, Object> getLocalExtraParameters();

    Boolean isAgeRestrictedUser();

    Boolean hasUserConsent();

    String getConsentString();

    Boolean isDoNotSell();
}
