// Stand-in for Compose UI's Offset text form (decompiler name FloatFormatter): a packed position as "Offset(x, y)".
package unnamed;

public final class FloatFormatter {
    public static String formatPosition(long packed) {
        return "Offset(" + Offset.getX(packed) + ", " + Offset.getY(packed) + ')';
    }
}
