// Stand-in for an obfuscated library resource (decompiler name rg3) that DelegatingFunction case 27 closes when a job ends.
package unnamed;

public class rg3 implements java.io.Closeable {
    public boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
