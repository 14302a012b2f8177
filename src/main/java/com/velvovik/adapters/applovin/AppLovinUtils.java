package com.velvovik.adapters.applovin;

import com.applovin.mediation.MaxError;
import com.velvovik.internal.content.nativead.BaseAdLoader;
import com.velvovik.internal.mediation.MediationNetwork;
import com.velvovik.mediation.core.AdRequestSource;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdError2;

/** What the MAX formats read from a request, and MAX's answers in the mediation's terms. */
public final class AppLovinUtils {
    private AppLovinUtils() {
    }

    /** MAX's error as the mediation's: no fill, no connection, timeout, else its message. */
    public static AdError2 toAdError(MaxError error) {
        switch (error.getCode()) {
            case 204:
                return AdError2.NO_FILL;
            case -1009:
                return AdError2.NO_CONNECTION;
            case -1001:
                return AdError2.TIMEOUT;
            default:
                return new AdError2(0, error.getMessage());
        }
    }

    /** The bid that MAX's own auction has to beat, the request's ad markup; null without a bid. */
    public static String getInnerBid(AdRequestSource request) {
        return ((BaseAdLoader) request).adMarkup;
    }

    /** The MAX extra flags the unit's settings turn on (list "applovin_enabled"), or null. */
    public static List<String> getEnabledParameters(AdRequestSource request) {
        return getList(request, "applovin_enabled");
    }

    /** The MAX extra flags the unit's settings turn off (list "applovin_disabled"), or null. */
    public static List<String> getDisabledParameters(AdRequestSource request) {
        return getList(request, "applovin_disabled");
    }

    private static List<String> getList(AdRequestSource request, String key) {
        Object value = ((BaseAdLoader) request).getParameter(key);
        if (value == null) return null;
        List<String> result = new ArrayList<>();
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) result.add(array.optString(i));
        } else {
            for (String item : value.toString().split(",")) {
                if (!item.trim().isEmpty()) result.add(item.trim());
            }
        }
        return result;
    }

    /** The mediation's id of a network MAX names; 32 (Custom) for a network the mediation lacks. */
    public static int getNetworkId(String networkName) {
        MediationNetwork network = MediationNetwork.find(networkName);
        return network != null ? network.id : 32;
    }
}
