// Stand-in for Kotlin's Intrinsics.areEqual (decompiler name EqualityHelper): null-safe equals.
package unnamed;

public final class EqualityHelper {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
