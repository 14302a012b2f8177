// Stand-in for AdMob's custom-event mediation: a request whose network extras are keyed by a
// mediation Adapter class is served by that class, made by its name, as AdMob does with a custom
// adapter; the response then names that class.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdRequest;

public final class CustomEvent {
    private CustomEvent() {
    }

    /** The custom adapter class the request's extras name, or null. */
    public static Class<?> adapterClass(AdRequest request) {
        for (Class<?> type : request.networkExtras.keySet()) {
            if (Adapter.class.isAssignableFrom(type)) return type;
        }
        return null;
    }

    public static Adapter create(Class<?> type) {
        try {
            return (Adapter) Class.forName(type.getName()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static MediationAdConfiguration configuration(AdRequest request, Class<?> type) {
        return new MediationAdConfiguration(request.getNetworkExtrasBundle(type));
    }
}
