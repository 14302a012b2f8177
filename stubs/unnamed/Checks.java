// Stand-in for a generated value class's null check under the name the decompiler gave it.
package unnamed;

public final class Checks {
    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }
}
