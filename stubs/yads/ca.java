// Stand-in for an internal class of the Yandex ads SDK: only the members the project's code calls, doing nothing.
package yads;

public class ca {
    public static void a(yads.q24 p0, String p1, java.util.Map p2, yads.de4 p3) {
    }
}
