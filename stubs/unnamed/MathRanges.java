// Stand-in for the Kotlin ranges' coerceIn helpers.
package unnamed;

/**
 * Skips coerceIn's throw when min exceeds max.
 */
public final class MathRanges {
    private MathRanges() {
    }

    public static long coerceLong(long value, long min, long max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float coerceFloat(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
