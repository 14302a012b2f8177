// Stand-in for ExoPlayer's media codec adapter (decompiler name CodecAdapter).
package unnamed;

public interface CodecAdapter {
}
