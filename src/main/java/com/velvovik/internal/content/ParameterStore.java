/*
 * Stores parameters in a map whose keys are lowercased with the root locale, with every map access
 * done under one lock. The map is created lazily: a subclass can fill it in onInit(), which runs
 * on a read, or on a non-null write, while the map is null, and setParameter makes an empty map if
 * onInit left none. The typed getters all read through getParameter.
 */
package com.velvovik.internal.content;

import kotlin.text.StringsKt;
import com.velvovik.mediation.core.ParameterSource;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import java.util.Collections;

public abstract class ParameterStore implements ParameterSource {

    public HashMap extras;
    public final Object lock;

    public ParameterStore(HashMap storage) {
        extras = storage;
        lock = new Object();
    }

    @Override
    public Object getParameter(String key) {
        synchronized (lock) {
            if (extras == null) {
                onInit();
            }
            HashMap data = extras;
            if (data != null) {
                // Lowercasing the key here means Key and key find the same entry.
                return data.get(key.toLowerCase(Locale.ROOT));
            }
        }
        return null;
    }

    public final void setParameter(Object data, String key) {
        String fixedKey = key.toLowerCase(Locale.ROOT);
        synchronized (lock) {
            HashMap data2 = extras;
            // A null value removes the key and never calls onInit or creates the map.
            if (data == null) {
                if (data2 != null) {
                    data2.remove(fixedKey);
                }
            } else {
                if (data2 == null) {
                    onInit();
                }
                if (extras == null) {
                    extras = new HashMap();
                }
                data2 = extras;
                if (data2 != null) {
                    data2.put(fixedKey, data);
                }
            }
        }
    }

    public void onInit() {
    }

    /**
     * Case-sensitive prefix or suffix check; e.g. CoreX and XCore match, but core does not.
     */
    public final boolean isCore() {
        String name = getSourceName();
        return StringsKt.startsWith(name, "Core", false)
                || StringsKt.endsWith(name, "Core", false);
    }

    @Override
    public Set getParameterKeys() {
        synchronized (lock) {
            if (extras == null) onInit();
            HashMap data = extras;
            if (data != null) {
                Set keys = data.keySet();
                if (keys != null) {
                    // This is a copy of the key set taken under the lock, so later changes are not
                    // seen through it.
                    return new HashSet(keys);
                }
            }
        }
        return Collections.emptySet();
    }

    /**
     * Integers are returned as they are, other Numbers are truncated, and strings are parsed as
     * doubles and then truncated, so 2.9 gives 2; unparsable strings, other types and missing keys
     * give defaultValue.
     */
    public final int getParameterInt(int defaultValue, String key) {
        Object value = getParameter(key);
        if (value instanceof Integer) {
            return (int) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                defaultValue = (int) Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
            }

        }
        return defaultValue;
    }

    public final String getParameterString(String key) {
        Object value = getParameter(key);
        return value != null ? value.toString() : null;
    }

    /**
     * Reads the int with a default of -1, so a missing key or any negative value gives null, 0
     * gives false and any positive value gives true.
     */
    public final Boolean getParameterBoolean(String name) {
        int result = getParameterInt(-1, name);
        return result < 0 ? null : result != 0;
    }
}
