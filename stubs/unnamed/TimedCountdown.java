// Stand-in for a library countdown that the decompiler left under the unnamed package (TimedCountdown): its lock, count, cancel flag, failure and finish.
package unnamed;

public class TimedCountdown {
    public final Object lock = new Object();
    public long remaining;
    public boolean cancelled;
    public Throwable failure;
    public boolean finished;

    public TimedCountdown(long remaining) {
        this.remaining = remaining;
    }

    public void finish() {
        finished = true;
    }
}
