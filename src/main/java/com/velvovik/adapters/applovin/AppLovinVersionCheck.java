package com.velvovik.adapters.applovin;

import com.moloco.sdk.internal.publisher.i0;

import unnamed.Callback;
import kotlin.jvm.internal.Intrinsics;

public final class AppLovinVersionCheck implements Callback {

    public static final AppLovinVersionCheck INSTANCE = new AppLovinVersionCheck();

    @Override
    public final Object invoke(Object o) {
        boolean result = false;
        try {
            o.getClass();
            int d = MaxUtils.getNetworkId((String) o);
            if (d == 32) {
                result = true;
            } else {
                result = Intrinsics.areEqual(i0.x(d).d(false).getAdapterVersion(), "1.0.0.0");
            }
        } catch (Throwable th2) {
        }
        return result;
    }

}
