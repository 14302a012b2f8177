/*
 * Buffer of the requested size plus a timestamp in microseconds that callers set.
 */
package unnamed;

public final class TimedBuffer extends BaseBuffer {
    public long timestampUs;

    public TimedBuffer(int bufferSize) {
        super(bufferSize);
    }
}
