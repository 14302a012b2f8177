/*
 * Passes an audio attribute key and an AudioAttributes builder on to
 * ApiHelper.applyAudioAttribute.
 */
package unnamed;

import android.media.AudioAttributes;

public abstract class AudioAttributesHelper {
    public static void applyAttribute(AudioAttributes.Builder builder, int key) {
        ApiHelper.applyAudioAttribute(builder, key);
    }
}
