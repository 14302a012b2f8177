// Stand-in for a Compose runtime compiled lambda (decompiler name SlotLambda): its kind.
package unnamed;

public final class SlotLambda {
    public final int kind;

    public SlotLambda(int kind) {
        this.kind = kind;
    }
}
