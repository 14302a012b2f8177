// Stand-in for an app-integrity library's source of the current digest.
package unnamed;

public interface DigestSource {
    Object current();
}
