// Stand-in for an obfuscated library class (decompiler name uq2), the second argument of DelegatingFunction's (vq2, uq2) constructor.
package unnamed;

public class uq2 {
}
