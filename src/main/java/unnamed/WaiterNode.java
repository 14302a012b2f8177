/*
 * Links to another node through next and holds a thread; the no-argument constructor hands itself
 * and the current thread to v0.h.u, while SENTINEL uses the int constructor, which sets nothing.
 */
package unnamed;

public final class WaiterNode {
    public static final WaiterNode SENTINEL = new WaiterNode(0);
    public volatile Thread thread;
    public volatile WaiterNode next;

    public WaiterNode() {
        v0.h.u(this, Thread.currentThread());
    }

    public WaiterNode(int n) {
    }
}
