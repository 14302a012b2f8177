/*
 * Writes are consumed by skipping the bytes in the source buffer; flush and close do nothing and
 * there is no timeout.
 */
package unnamed;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

/** Sink that discards everything written to it. */
public final class NoOpSink implements Sink {
    @Override
    public final void write(Buffer source, long byteCount) throws java.io.IOException {
        // Throws NullPointerException for a null source before anything is skipped.
        source.getClass();
        source.skip(byteCount);
    }

    @Override
    public final void flush() {
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void close() {
    }
}
