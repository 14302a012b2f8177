// Stand-in for a library's table of key ids under the name the decompiler gave it.
package unnamed;

public final class KeyTable {
    public static int defaultKey;

    public static int entry(int index) {
        return index;
    }
}
