// Stand-in for an internal class of the Yandex ads SDK (decompiler name): only the members DispatchingFunction calls, doing nothing.
package yads;

public class bl1 {
    public static Object a(bl1 p0, hl1 p1, long p2) {
        return null;
    }
}
