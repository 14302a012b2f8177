/*
 * Returns true when the string maps to network id 32, or when the adapter for its id reports
 * version 1.0.0.0. Any throwable, including one from a null argument or a failed lookup, is
 * swallowed and gives false.
 */
package com.velvovik.adapters.applovin;

import com.moloco.sdk.internal.publisher.i0;

import com.velvovik.mediation.core.MediationAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppLovinVersionCheck implements Function1<Object, Object> {

    public static final AppLovinVersionCheck INSTANCE = new AppLovinVersionCheck();

    @Override
    public final Object invoke(Object o) {
        boolean result = false;
        try {
            o.getClass();
            int d = AppLovinUtils.getNetworkId((String) o);
            if (d == 32) {
                result = true;
            } else {
                result = Intrinsics.areEqual(((MediationAdapter) i0.x(d).getAdapter(false)).getAdapterVersion(), "1.0.0.0");
            }
        } catch (Throwable th2) {
        }
        return result;
    }

}
