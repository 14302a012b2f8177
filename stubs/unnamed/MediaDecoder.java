// Stand-in for a media library's decoder of queued input buffers.
package unnamed;

public interface MediaDecoder {
    void queueInputBuffer(InputBuffer buffer);

    Object dequeueInputBuffer();

    Object dequeueOutputBuffer();

    void flush();

    void release();

    void setPositionUs(long positionUs);
}
