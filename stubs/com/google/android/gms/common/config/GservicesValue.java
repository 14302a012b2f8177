// Stand-in for Play services' Gservices flag value: its key and default.
package com.google.android.gms.common.config;

public abstract class GservicesValue {
    public final String zza;
    public final Object zzb;

    public GservicesValue(String key, Object defaultValue) {
        this.zza = key;
        this.zzb = defaultValue;
    }

    public abstract Object zza(String key);
}
