package com.moloco.sdk.internal.publisher;

import com.velvovik.internal.mediation.MediationNetwork;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/** Mediation helpers that callers reach under this name: network lookup and settings parsing. */
public final class i0 {
    private i0() {
    }

    /** The registered network of this id; an unknown id gives a "Custom" network of that id. */
    public static MediationNetwork x(int id) {
        MediationNetwork network = MediationNetwork.find(id);
        return network != null ? network : new MediationNetwork(32, id, "Custom", null, null);
    }

    /** The registered network of this name, or null. */
    public static MediationNetwork y(String name) {
        return MediationNetwork.find(name);
    }

    /** The members of a JSON object as a map; an empty text gives an empty map. */
    public static HashMap s(String json) throws JSONException {
        HashMap map = new HashMap();
        if (json == null || json.isEmpty()) return map;
        JSONObject object = new JSONObject(json);
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key.toLowerCase(java.util.Locale.ROOT), object.get(key));
        }
        return map;
    }
}
