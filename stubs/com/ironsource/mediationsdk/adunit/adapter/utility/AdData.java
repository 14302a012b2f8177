// Stand-in for LevelPlay's ad data: the unit's values.
package com.ironsource.mediationsdk.adunit.adapter.utility;

import java.util.Map;

public class AdData {
    private final Map<String, Object> adUnitData;
    private final Map<String, Object> configuration;

    public AdData(Map<String, Object> adUnitData, Map<String, Object> configuration) {
        this.adUnitData = adUnitData;
        this.configuration = configuration;
    }

    public Map<String, Object> getAdUnitData() {
        return adUnitData;
    }

    public String getString(String key) {
        Object value = configuration != null ? configuration.get(key) : null;
        return value != null ? value.toString() : null;
    }
}
