// Stand-in for an obfuscated Ktor client class (decompiler name po1) that DelegatingFunction case 19 closes when its job ends.
package unnamed;

public class po1 implements java.io.Closeable {
    public boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
