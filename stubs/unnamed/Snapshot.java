// Stand-in for a library's timed snapshot under the name the decompiler gave it.
package unnamed;

public class Snapshot {
    public final long time;
    public final Object payload;
    public final Object source;

    public Snapshot(long time, Object payload, Object source) {
        this.time = time;
        this.payload = payload;
        this.source = source;
    }
}
