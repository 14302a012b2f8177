// Stand-in for a media library's audio attributes under the name the decompiler gave it: a usage and the platform attributes built from it.
package unnamed;

import android.media.AudioAttributes;

public class AudioAttributesHolder {
    public int usage = AudioAttributes.USAGE_MEDIA;

    public static class PlatformAttributes {
        public final Object attributes;

        PlatformAttributes(Object attributes) {
            this.attributes = attributes;
        }
    }

    public PlatformAttributes getPlatformAttributes() {
        return new PlatformAttributes(new AudioAttributes.Builder().setUsage(usage).build());
    }
}
