// Stand-in for a media extractor's track id generator (decompiler name TrackIdAllocator).
package unnamed;

public interface TrackIdAllocator {
}
