// Stand-in for an HTTP library's request marker (decompiler name MarkerEntry): name a, thread id b, time c.
package unnamed;

public final class MarkerEntry {
    public final String a;
    public final long b;
    public final long c;

    public MarkerEntry(String a, long b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
