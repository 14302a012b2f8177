// Stand-in for a compiled-lambda class that androidx.core uses as its pre-API-35 scroll feedback helper (decompiler name LegacyScrollHelper): its kind.
package unnamed;

public final class LegacyScrollHelper implements ScrollHelper {
    public final int kind;

    public LegacyScrollHelper(int kind) {
        this.kind = kind;
    }
}
