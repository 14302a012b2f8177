// Stand-in for a second media player library's audio event forwarder to its listener.
package unnamed;

public class AudioEventForwarder {
    public final PlayerCallbackListener listener;

    public AudioEventForwarder(PlayerCallbackListener listener) {
        this.listener = listener;
    }
}
