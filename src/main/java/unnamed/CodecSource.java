/*
 * Base okio Source that reads through an HttpStreamCodec's underlying source while exposing its
 * own swappable timeout. When a read throws IOException, it marks the codec's connection unusable
 * and runs finishClose before rethrowing. finishClose detaches the timeout and moves the codec
 * state from 5 to 6, does nothing at 6, and reports any other state through StateErrors.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingTimeout;
import okio.Source;
import okio.Timeout;

public abstract class CodecSource implements Source {
    public boolean closed;
    public final HttpStreamCodec delegateSource;
    public final ForwardingTimeout timeoutHolder;

    public CodecSource(HttpStreamCodec codec) {
        this.delegateSource = codec;
        // Wrapping the codec source's timeout lets finishClose swap in Timeout.NONE without
        // touching the codec's own source.
        this.timeoutHolder = new ForwardingTimeout(codec.source.timeout());
    }

    public final void finishClose() {
        HttpStreamCodec codec = this.delegateSource;
        int i = codec.state;
        if (i != 6) {
            if (i == 5) {
                ForwardingTimeout holder = this.timeoutHolder;
                Timeout previous = holder.delegate();
                // The holder is detached first, then the old delegate's deadline and timeout are
                // cleared, so later reads through this holder carry neither.
                holder.setDelegate(Timeout.NONE);
                previous.clearDeadline();
                previous.clearTimeout();
                codec.state = 6;
                return;
            }
            StateErrors.illegalState(codec.state, "state: ");
        }
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        try {
            return this.delegateSource.source.read(sink, byteCount);
        } catch (Throwable e) {
            if (e instanceof IOException) {
                this.delegateSource.connection.markUnusable();
                finishClose();
            }
            // Rethrows the original throwable, checked or not, without wrapping it.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.timeoutHolder;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
