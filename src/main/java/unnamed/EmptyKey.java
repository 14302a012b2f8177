/*
 * Key type with no fields: every EmptyKey equals every other one and all share one constant hash;
 * loading the class calls KeyTable.entry for 0 through 3.
 */
package unnamed;

public final class EmptyKey {
    static {
        KeyTable.entry(0);
        KeyTable.entry(1);
        KeyTable.entry(2);
        KeyTable.entry(3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyKey)) {
            return false;
        }
        int defaultKey = KeyTable.defaultKey;
        return true;
    }

    @Override
    public final int hashCode() {
        // The expression always gives 16337 × 31 × 31 = 15,699,857.
        return ((((16337 + 0) * 31) + 0) * 31) + 0;
    }
}
