// Stand-in for a media library's audio sink listener.
package unnamed;

public interface AudioSinkListener {
}
