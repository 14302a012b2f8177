// Stand-in for a library countdown that the decompiler left under the unnamed package (TickCountdown): its lock, count, cancel flag, failure and finish.
package unnamed;

public class TickCountdown {
    public final Object lock = new Object();
    public long remaining;
    public boolean cancelled;
    public Throwable failure;
    public boolean finished;

    public TickCountdown(long remaining) {
        this.remaining = remaining;
    }

    public void finish() {
        finished = true;
    }
}
