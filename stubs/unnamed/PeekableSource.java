// Stand-in for a second media library's input that can be read ahead.
package unnamed;

public interface PeekableSource {
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);
}
