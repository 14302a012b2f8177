// Stand-in for Ktor's URL helper under its decompiler name ai4: b takes a request's url from a string.
package unnamed;

public final class ai4 {
    private ai4() {
    }

    public static void b(StringBuilder url, String value) {
        url.setLength(0);
        url.append(value);
    }
}
