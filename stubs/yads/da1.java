// Stand-in for an internal class of the Yandex ads SDK (decompiler name): only the members DispatchingFunction calls, doing nothing.
package yads;

public class da1 {
    public static Object a(da1 p0, nx0 p1, String p2) {
        return null;
    }
}
