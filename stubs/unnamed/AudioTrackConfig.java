// Stand-in for a media library's audio track configuration.
package unnamed;

public class AudioTrackConfig {
}
