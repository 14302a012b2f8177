/*
 * Indexed waterfall units that MediationRequest walks through size and getUnit, and notifies of
 * unit results, wins and fills.
 */
package com.velvovik.internal.mediation;

import com.velvovik.mediation.LogTagProvider;

public interface WaterfallContainer extends LogTagProvider {

    int size();

    void onUnitWon(WaterfallUnit wonUnit, WaterfallUnit loseUnit);

    void onUnitFilled(WaterfallUnit item);

    void onUnitResult(WaterfallUnit waterfallUnit, boolean success);

    WaterfallUnit getUnit(int index);
}
