// Stand-in for a compiled callback class that a library dispatches by kind (decompiler name DispatchCallback): its owner and kind.
package unnamed;

public final class DispatchCallback {
    public final Object owner;
    public final int kind;

    public DispatchCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
