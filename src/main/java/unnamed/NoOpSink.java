package unnamed;

/** Sink that discards everything written to it. */
public final class NoOpSink implements ByteSink {
    @Override
    public final void write(SinkBuffer source, long byteCount) {
        source.getClass();
        source.skip(byteCount);
    }

    @Override
    public final void flush() {
    }

    @Override
    public final SinkTimeout timeout() {
        return SinkTimeout.NONE;
    }

    @Override
    public final void close() {
    }
}
