// Stand-in for a Compose singleton value (decompiler name StaticHolder).
package unnamed;

public final class StaticHolder {
    public static final HeldValue INSTANCE = new HeldValue();
}
