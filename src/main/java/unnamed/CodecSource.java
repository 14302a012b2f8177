package unnamed;

import java.io.IOException;

public abstract class CodecSource implements ReadableSource {
    public boolean closed;
    public final HttpStreamCodec delegateSource;
    public final DelegatingTimeout timeoutHolder;

    public CodecSource(HttpStreamCodec codec) {
        this.delegateSource = codec;
        this.timeoutHolder = new DelegatingTimeout(codec.source.timeout());
    }

    public final void finishClose() {
        HttpStreamCodec codec = this.delegateSource;
        int i = codec.state;
        if (i != 6) {
            if (i == 5) {
                DelegatingTimeout holder = this.timeoutHolder;
                TimeoutPolicy previous = holder.delegate;
                holder.delegate = TimeoutPolicy.NONE;
                previous.clearDeadline();
                previous.clearTimeout();
                codec.state = 6;
                return;
            }
            StateErrors.illegalState(codec.state, "state: ");
        }
    }

    @Override
    public long read(SegmentBuffer sink, long byteCount) {
        try {
            return this.delegateSource.source.read(sink, byteCount);
        } catch (Throwable e) {
            if (e instanceof IOException) {
                this.delegateSource.connection.markUnusable();
                finishClose();
            }
            throw sneakyThrow(e);
        }
    }

    @Override
    public final TimeoutPolicy timeout() {
        return this.timeoutHolder;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
