// Stand-in for a media player library's listener event carrying one flag (skip-silence changed).
package unnamed;

public final class BooleanEventInvoker {
    public final boolean value;
    public final int kind;

    public BooleanEventInvoker(boolean value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
