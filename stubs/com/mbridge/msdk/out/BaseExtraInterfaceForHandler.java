// Stand-in for the Mintegral SDK: a handler that takes extra info for its requests.
package com.mbridge.msdk.out;

import org.json.JSONObject;

public interface BaseExtraInterfaceForHandler {
    void setExtraInfo(JSONObject info);
}
