// Stand-in for Ktor's content-type helper under its decompiler name yh8: g sets a request's content type.
package unnamed;

public final class yh8 {
    private yh8() {
    }

    public static void g(fq1 builder, qg0 type) {
        builder.c.header("Content-Type", type.a);
    }
}
