// Stand-in for a media library's segment of a stream.
package unnamed;

public class Segment {
}
