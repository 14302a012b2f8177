// Stand-in for a media library's parse failure (decompiler name MediaParseException).
package unnamed;

public class MediaParseException extends java.io.IOException {
}
