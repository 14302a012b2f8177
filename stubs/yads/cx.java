// Stand-in for an internal class of the Yandex ads SDK (decompiler name): only the members DispatchingFunction calls, doing nothing.
package yads;

public class cx {
    public static Object a(fx p0, cx p1, Throwable p2) {
        return null;
    }
}
