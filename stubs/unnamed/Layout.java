// Stand-in for Compose UI's layout coordinates (androidx, not on Maven Central) under the name the decompiler gave them: the packed size and window position.
package unnamed;

public interface Layout {
    // Width in the high 32 bits, height in the low 32 bits.
    long getSize();

    // x and y as float bits, x in the high 32 bits.
    long positionInWindow();
}
