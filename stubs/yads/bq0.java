// Stand-in for an internal class of the Yandex ads SDK (decompiler name): only the members DispatchingFunction calls, doing nothing.
package yads;

public class bq0 {
    public static Object a(unnamed.SdkComponent p0, wz1 p1, hq0 p2) {
        return null;
    }
}
