/*
 * Settings value with a key, a default and a type code. zza casts the stored default zzb according
 * to that code: 0 to Boolean, 1 to Long, 2 to Integer, 3 to Float, and any other code to String.
 */
package unnamed;

import com.google.android.gms.common.config.GservicesValue;
import com.google.android.gms.common.internal.Preconditions;

public final class TypedGservicesValue extends GservicesValue {
    /**
     * Picks the branch in zza; any value outside 0 to 3 is handled as the String type.
     */
    public final int valueType;

    public TypedGservicesValue(String str, Object obj, int valueType) {
        super(str, obj);
        this.valueType = valueType;
    }

    @Override
    public final Object zza(String str) {
        switch (this.valueType) {
            case 0:
                Preconditions.checkNotNull(null);
                Boolean bool = (Boolean) this.zzb;
                throw null;
            case 1:
                Preconditions.checkNotNull(null);
                Long l = (Long) this.zzb;
                throw null;
            case 2:
                Preconditions.checkNotNull(null);
                Integer num = (Integer) this.zzb;
                throw null;
            case 3:
                Preconditions.checkNotNull(null);
                Float f = (Float) this.zzb;
                throw null;
            default:
                Preconditions.checkNotNull(null);
                String string = (String) this.zzb;
                throw null;
        }
    }
}
