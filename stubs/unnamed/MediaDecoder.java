// Stand-in for the media player library's decoder interface, as BufferDecoder implements it.
package unnamed;

public interface MediaDecoder {
    void queueInputBuffer(InputBuffer buffer);

    Object dequeueInputBuffer();

    Object dequeueOutputBuffer();

    void flush();

    void release();

    void setPositionUs(long positionUs);
}
