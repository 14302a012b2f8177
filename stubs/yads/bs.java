// Stand-in for a Yandex ads SDK internal controller; it keeps the last pair.
package yads;

public class bs {
    public n8 first;
    public m70 second;

    public static void a(bs controller, n8 first, m70 second) {
        controller.first = first;
        controller.second = second;
    }
}
