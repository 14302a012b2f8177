// Stand-in for an internal class of the Yandex ads SDK (decompiler name): only the members DispatchingFunction calls, doing nothing.
package yads;

public class ec5 {
    public static Object a(ec5 p0, kotlin.jvm.functions.Function1 p1, xb5 p2) {
        return null;
    }
}
