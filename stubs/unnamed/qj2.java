// Stand-in for the MRAID bridge interface (decompiler name qj2): runs scripts, takes events and
// gives its id.
package unnamed;

public interface qj2 {
    void b(String script);

    void c();

    void c(String value);

    void d(f52 event);

    boolean e();

    String g();
}
