/*
 * Callbacks for receiving parsed media: format setup, frame timestamps, sample data, packet
 * completion and seeks.
 */
package unnamed;

public interface MediaPacketSink {
    void consumeFormat(OutputSink output, TrackIdAllocator idAllocator);

    void onFrameTime(int frame, long timeUs);

    void packetFinished();

    void readSample(ByteArrayHolder data) throws MediaParseException;

    void seek();
}
