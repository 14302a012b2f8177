// Stand-in for a media library's input that can be read ahead.
package unnamed;

public interface PeekableInput {
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);
}
