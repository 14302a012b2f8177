// Stand-in for a media library's media format under the name the decompiler gave it.
package unnamed;

public class AudioFormatHolder {
}
