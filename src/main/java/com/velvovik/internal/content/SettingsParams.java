/*
 * Parameter store built from a parameter map that also keeps a key, a value and a
 * MediationNetwork. The key also serves as its source name.
 */
package com.velvovik.internal.content;

import com.velvovik.internal.mediation.MediationNetwork;

import java.util.HashMap;

public final class SettingsParams extends ParameterStore {
    public final String key;

    public final String value;

    public final MediationNetwork settings;

    @Override
    public final String getSourceName() {
        return key;
    }

    public SettingsParams(
            HashMap parameters, String key,
            String value, MediationNetwork settings) {
        super(parameters);

        this.key = key;
        this.value = value;
        this.settings = settings;
    }
}
