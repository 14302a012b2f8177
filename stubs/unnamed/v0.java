// Stand-in for Guava's future internals under their obfuscated name: the helper that hands a waiter its thread.
package unnamed;

public final class v0 {
    public static final v0 h = new v0();

    public void u(WaiterNode waiter, Thread thread) {
        waiter.thread = thread;
    }
}
