// Stand-in for a media player library's listener set under a decompiler-era name: the listeners, the event sent when an iteration ends, and its released flag.
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public class ListenerSet {
    public final Object listeners = new CopyOnWriteArraySet<ListenerHolder>();
    public Object iterationFinishedEvent;
    public boolean released;

    public void release() {
        ((CopyOnWriteArraySet<?>) listeners).clear();
        released = true;
    }
}
