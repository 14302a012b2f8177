// Stand-in for a media player's disk cache that the decompiler left under the unnamed package: its evictor and whether it was initialized.
package unnamed;

public class MediaCache {
    public final Object evictor;
    public boolean initialized;

    public MediaCache(Object evictor) {
        this.evictor = evictor;
    }

    public static void initialize(MediaCache cache) {
        cache.initialized = true;
    }
}
