// Stand-in for the AppLovin SDK's mediation service; it keeps the last ad state.
package com.applovin.impl.mediation;

import android.app.Activity;

import com.applovin.impl.g3;

import java.util.Map;

public class MediationServiceImpl {
    public g3 last;

    public static void c(MediationServiceImpl service, g3 state, Map parameters, Map extras, Activity activity) {
        service.last = state;
    }
}
