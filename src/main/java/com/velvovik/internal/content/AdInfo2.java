/*
 * Read-only view of a loaded ad's revenue, format, placement, network, unit and creative details,
 * plus a log tag from LogTagProvider.
 */
package com.velvovik.internal.content;

import com.velvovik.mediation.LogTagProvider;

public interface AdInfo2 extends LogTagProvider {

    double getRevenue();

    String getSourceName();

    String getCreativeId();

    int getFormat();

    String getPlacement();

    int getRevenuePrecision();

    String getLabel();

    int getNetworkId();

    String getNetworkName();

    String getUnitId();

    double getCostPerMille();
}
