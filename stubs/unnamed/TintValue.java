// Stand-in for a boxed Compose value class holding a tint mode (decompiler name TintValue).
package unnamed;

public final class TintValue {
    public final int value;

    public TintValue(int value) {
        this.value = value;
    }
}
