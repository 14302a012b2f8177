// Stand-in for an app-integrity library's digest.
package unnamed;

public interface DigestValue {
    byte[] bytes();
}
