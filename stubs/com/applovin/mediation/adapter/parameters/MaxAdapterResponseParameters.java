// Stand-in for AppLovin MAX's parameters of one ad request: the network's placement id.
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters extends MaxAdapterParameters {
    String getThirdPartyAdPlacementId();
}
