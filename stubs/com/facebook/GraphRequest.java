// Stand-in for the Facebook SDK's Graph API request: what would be sent, without sending it.
package com.facebook;

import org.json.JSONObject;

public final class GraphRequest {
    public interface Callback {
        void onCompleted(Object response);
    }

    public final AccessToken accessToken;
    public final String graphPath;
    public final JSONObject graphObject;
    public final String httpMethod;
    public final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, JSONObject graphObject, String httpMethod,
                        Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.graphObject = graphObject;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** Hands the batch's requests their answers: none is sent, each callback hears null. */
        public void a(java.util.ArrayList callbacks, GraphRequestBatch batch) {
            for (GraphRequest request : batch) {
                if (request.callback != null) {
                    request.callback.onCompleted(null);
                }
            }
        }
    }
}
