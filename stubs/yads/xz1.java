// Stand-in for an internal class of the Yandex ads SDK (decompiler name): only the member DispatchCloser calls, doing nothing.
package yads;

public class xz1 {
    public static void a(xz1 p0, String p1, kotlin.jvm.functions.Function0 p2) {
    }
}
