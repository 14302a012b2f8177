/*
 * Exposes a shared constant default index of zero.
 */
package unnamed;

public abstract class Defaults2 {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        int version = Versions.current;
    }
}
