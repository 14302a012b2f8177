// Stand-in for Compose UI's text range (androidx, not on Maven Central) under the name the decompiler gave it: start in the high 32 bits, end in the low 32.
package unnamed;

public final class PackedRange {
    public final long packed;

    public PackedRange(long packed) {
        this.packed = packed;
    }
}
