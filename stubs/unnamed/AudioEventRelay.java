// Stand-in for a media player library's audio event relay to its component listener.
package unnamed;

public class AudioEventRelay {
    public final PlayerComponentListener listener;

    public AudioEventRelay(PlayerComponentListener listener) {
        this.listener = listener;
    }
}
