// Stand-in for the Facebook SDK's upload progress stream.
package com.facebook;

/**
 * Unlike the SDK's class, this is no output stream.
 */
public class ProgressOutputStream {
    public final GraphRequestBatch batch;
    public long written;
    public long max;

    public ProgressOutputStream(GraphRequestBatch batch) {
        this.batch = batch;
    }

    public static void b(GraphRequestBatch.OnProgressCallback callback, ProgressOutputStream stream) {
        callback.onBatchProgress(stream.batch, stream.written, stream.max);
    }
}
