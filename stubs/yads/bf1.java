// Stand-in for an internal class of the Yandex ads SDK (decompiler name): only the members DispatchingFunction calls, doing nothing.
package yads;

public class bf1 {
    public static Object a(kotlin.jvm.functions.Function1 p0, f23 p1, wj2 p2) {
        return null;
    }
}
