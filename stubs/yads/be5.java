// Stand-in for an internal class of the Yandex ads SDK (decompiler name): only the members DispatchingFunction calls, doing nothing.
package yads;

public class be5 {
    public static Object a(be5 p0, rd5 p1, sa4 p2) {
        return null;
    }
}
