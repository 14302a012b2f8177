// Stand-in for an internal class of the Yandex ads SDK (decompiler name): only the members DispatchingFunction and DispatchCloser call, doing nothing.
package yads;

public class ec5 {
    public static Object a(ec5 p0, kotlin.jvm.functions.Function1 p1, xb5 p2) {
        return null;
    }

    public static void a(ec5 p0, String p1, kotlin.jvm.functions.Function1 p2) {
    }

    public static void a(java.util.List p0, ec5 p1, kotlin.jvm.functions.Function1 p2) {
    }
}
