// Stand-in for a media library's audio processor under the name the decompiler gave it.
package unnamed;

public interface AudioProcessor {
}
