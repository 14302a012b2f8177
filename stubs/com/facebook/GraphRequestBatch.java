// Stand-in for the Facebook SDK's batch of Graph requests.
package com.facebook;

import java.util.ArrayList;

public class GraphRequestBatch extends ArrayList<GraphRequest> {
    public interface OnProgressCallback {
        void onBatchProgress(GraphRequestBatch batch, long current, long max);
    }
}
