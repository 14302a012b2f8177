package com.velvovik.internal.main;

import com.velvovik.internal.mediation.AdUnitConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The mediation settings of one CAS id: its units and, per format ordinal, a weight for each unit
 * (the unit's expected CPM; 0 or less leaves the unit out of that format) and the predefined price
 * that stands in for an undisclosed bid.
 * JSON: {"units": [unit...], "weights": [[w...] per ordinal], "prices": [[p...] per ordinal],
 * "direct": "unit id", "admob_app_id": id, "applovin_sdk_key": key}; see AdUnitConfig for a
 * unit.
 */
public final class MediationConfig {
    public static final int FORMAT_COUNT = 7;

    public final AdUnitConfig[] units;
    public final float[][] weights;
    public final float[][] predefinedPrices;
    public final String directUnitId;
    /** The app id of network 0, and the SDK key of network 5, for their initialization. */
    public final String root_;
    public final String sdkAppId;

    public MediationConfig(AdUnitConfig[] units, float[][] weights, float[][] predefinedPrices, String directUnitId) {
        this.units = units;
        this.weights = weights;
        this.predefinedPrices = predefinedPrices;
        this.directUnitId = directUnitId;
        this.root_ = null;
        this.sdkAppId = null;
    }

    public MediationConfig(JSONObject json) throws JSONException {
        JSONArray list = json.optJSONArray("units");
        units = new AdUnitConfig[list == null ? 0 : list.length()];
        for (int i = 0; i < units.length; i++) {
            units[i] = new AdUnitConfig(list.getJSONObject(i));
        }
        weights = readTable(json.optJSONArray("weights"));
        predefinedPrices = readTable(json.optJSONArray("prices"));
        directUnitId = json.optString("direct");
        root_ = json.optString("admob_app_id", null);
        sdkAppId = json.optString("applovin_sdk_key", null);
    }

    /** One row per format ordinal; a missing row is null. */
    private static float[][] readTable(JSONArray rows) {
        float[][] table = new float[FORMAT_COUNT][];
        for (int format = 0; rows != null && format < FORMAT_COUNT && format < rows.length(); format++) {
            JSONArray row = rows.optJSONArray(format);
            if (row == null) continue;
            table[format] = new float[row.length()];
            for (int i = 0; i < row.length(); i++) {
                table[format][i] = (float) row.optDouble(i, 0.0);
            }
        }
        return table;
    }
}
