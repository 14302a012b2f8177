/*
 * Loads an ordered list of ad units one step at a time on the background handler, for the
 * MediationRequest stored in request. currentIndex marks the next unit to try and equals
 * units.length when the waterfall is idle or done. run walks forward from that index, skipping
 * units, stopping at a ready unit, or starting one load and returning until onUnitResult posts it
 * again. restartIndex remembers where a ready unit was found, or is -1 when restarting is
 * disabled. finish moves the index to the end and hands control back to finishRequest.
 */
package com.velvovik.internal.mediation;

import kotlin.jvm.internal.Intrinsics;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.services.Logger2;
import com.velvovik.mediation.core.AdRevenueTarget;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.sdk.base.CASExecutors;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d;

import java.lang.ref.WeakReference;

import unnamed.AdError2;

public final class Waterfall implements WaterfallContainer, Runnable {

    public final WaterfallUnit[] units;

    public MediationRequest request;
    public int currentIndex;
    public int restartIndex;

    public Waterfall(WaterfallUnit[] units, boolean canRestarted) {
        this.units = units;
        // Starts idle, so nothing runs until a request resets currentIndex and posts this.
        currentIndex = units.length;
        restartIndex = canRestarted ? 0 : -1;
        for (WaterfallUnit unit : units) {
            unit.listener.target = new WeakReference<>(this);
        }
    }

    @Override
    public final int size() {
        return units.length;
    }

    @Override
    public final WaterfallUnit getUnit(int i) {
        return units[i];
    }

    @Override
    public final void onUnitResult(WaterfallUnit waterfallUnit, boolean success) {
        MediationRequest owner = request;
        if (owner == null) {
            return;
        }
        int index = currentIndex;
        WaterfallUnit[] units = this.units;
        if (success) {
            AdRevenueTarget ad = waterfallUnit.ad;
            if (ad instanceof BiddingAd) {
                AdError2 adError2 = new AdError2(10, "Bid Ad not supported in the processing");
                String adError = adError2.toString();
                if (d.v(waterfallUnit, 6)) {
                    Logger2.log(6, waterfallUnit, ad.getSourceName() + ": " + adError);
                }
                waterfallUnit.destroy();
                waterfallUnit.setError(adError2, true);
                owner.notifyListener(waterfallUnit, this);
            } else {
                owner.applyFloor(waterfallUnit.loader.costPerMille);
            }
        } else if (index < units.length && units[index] == waterfallUnit) {
            currentIndex = index + 1;
            owner.notifyListener(waterfallUnit, this);
        }
        if (index < units.length) {
            CASExecutors.backgroundHandler.post(this);
        }
    }

    @Override
    public final void run() {
        MediationRequest owner = request;
        if (owner == null) {
            return;
        }
        BaseAdLoader loader = owner.adContainer;
        if (loader == null) {
            Logger2.log(3, this, "Skipped with no load params");
            finish(owner);
            return;
        }
        if (!Intrinsics.areEqual(loader.unitId, "Core") && Logger2.shouldPostpone(this)) {
            Logger2.log(2, this, "Request was postponed");
            return;
        }
        WaterfallUnit[] units;
        while (true) {
            int index = currentIndex;
            units = this.units;
            if (index >= units.length) {
                break;
            }
            WaterfallUnit unit = units[index];
            AdUnitConfig config = unit.config;
            BaseAdLoader unitLoader = unit.loader;
            // Units below the request's priority are passed over without loading.
            if (config.level < owner.priority) {
                currentIndex = index + 1;
                continue;
            }
            double priceFloor = owner.priceFloor;
            // Once the floor is positive and this unit's price is below it, the walk stops and the
            // remaining units are not tried; for example, floor 1.5 with price 1.0 stops here.
            if (!(priceFloor > 0.0d) || !(unitLoader.costPerMille < priceFloor)) {
                // State 10: the unit is already loading
                if (unit.state == 10) {
                    return;
                }
                if (unit.shouldSkip()) {
                    currentIndex++;
                    continue;
                }
                // A ready unit that fits the loader ends the walk, and its index becomes the
                // restart point. A ready unit that no longer fits is destroyed and loaded again.
                if (unit.isReady()) {
                    if (loader.isCompatible(unitLoader)) {
                        owner.notifyListener(unit, this);
                        owner.applyFloor(unitLoader.costPerMille);
                        if (restartIndex >= 0) {
                            restartIndex = currentIndex;
                        }
                        break;
                    }
                    Logger2.log(3, unit, "The ad will be destroyed due to a change in the requested ad size.");
                    unit.destroy();
                }
                // Starts a load: clears the old result, marks the unit as loading, copies the
                // request's config and makes the unit the callback before initAdapter. run then
                // returns and waits for onUnitResult.
                if (unit.state != 10) {
                    unit.error = null;
                    unit.ad = null;
                    unit.state = 10;
                    unitLoader.copyConfigFrom(loader);
                    unitLoader.setCallback(unit);
                    unitLoader.initAdapter();
                }
                owner.notifyListener(unit, this);
                return;
            }
            Logger2.log(3, this, "Skipped with floor " + priceFloor);
            break;
        }
        // Walking past the end resets the restart point to the start.
        if (restartIndex >= 0 && currentIndex >= units.length) {
            restartIndex = 0;
        }
        finish(owner);
    }

    public final WaterfallUnit findReadyUnit() {
        for (WaterfallUnit it : units) {
            if (it.isReady()) {
                return it;
            }
        }
        return null;
    }

    public final void finish(MediationRequest owner) {
        WaterfallUnit[] units = this.units;
        currentIndex = units.length;
        if (d.v(this, 2) && units.length != 0) {
            // One status character per unit
            StringBuilder sb = new StringBuilder();
            for (WaterfallUnit waterfallUnit : units) {
                int i = waterfallUnit.state;
                // States 1 and 15 show '_', 10 shows '~' and 16 shows '>'. Any other state shows
                // '+' when ready, '*' with no error and '-' with an error, giving for example
                // "~>+".
                sb.append((char) (i != 1 ? i != 10 ? i != 15 ? i != 16 ? waterfallUnit.isReady() ? '+' : waterfallUnit.error == null ? '*' : '-' : '>' : '_' : '~' : '_'));
            }
            Logger2.log(2, this, sb.toString());
        }
        owner.finishRequest();
    }

    @Override
    public final String getLogTag() {
        MediationRequest owner = request;
        String logTag;
        if (owner == null || (logTag = owner.getLogTag()) == null) {
            // With no request, the tag is "Unlinked > Waterfall".
            logTag = "Unlinked";
        }
        return logTag.concat(" > Waterfall");
    }

    @Override
    public final void onUnitWon(WaterfallUnit wonUnit, WaterfallUnit loseUnit) {
    }

    @Override
    public final void onUnitFilled(WaterfallUnit item) {
    }
}
