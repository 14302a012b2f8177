// Stand-in for a media library's condition opened once the track is released.
package unnamed;

public class ReleaseSignal {
    public volatile boolean opened;

    public synchronized void open() {
        opened = true;
        notifyAll();
    }
}
