// Stand-in for a Kotlin data-class hash step that the decompiler left under the unnamed package.
package unnamed;

public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
