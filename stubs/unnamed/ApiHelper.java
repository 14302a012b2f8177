// Stand-in for a media library's API 29 audio attributes helper under the name the decompiler gave it: sets the capture policy.
package unnamed;

import android.media.AudioAttributes;

public final class ApiHelper {
    public static void applyAudioAttribute(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
