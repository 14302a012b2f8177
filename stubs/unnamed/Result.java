// Stand-in for a collection library's argument checks under the name the decompiler gave it.
package unnamed;

public final class Result {
    public static int checkNonnegative(int value, String name) {
        if (value < 0) throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        return value;
    }
}
