// Stand-in for a media library's audio track initialization error under the name the decompiler gave it.
package unnamed;

public class AudioSinkException extends Exception {
    public final int state;
    public final boolean recoverable;

    public AudioSinkException(int state, int channelCount, int channelMask, int bufferSize, AudioFormatHolder format, boolean recoverable, Throwable cause) {
        super("AudioTrack init failed " + state + " Config(" + channelCount + ", " + channelMask + ", " + bufferSize + ")", cause);
        this.state = state;
        this.recoverable = recoverable;
    }
}
