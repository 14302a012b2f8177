// Stand-in for Compose UI's Offset (androidx, not on Maven Central) under the name the decompiler gave it: x and y packed as float bits in a long.
package unnamed;

public final class Offset {
    public static float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }
}
