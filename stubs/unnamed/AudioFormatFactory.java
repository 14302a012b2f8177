// Stand-in for a media library's audio format helper under the name the decompiler gave it.
package unnamed;

import android.media.AudioFormat;

public final class AudioFormatFactory {
    public static AudioFormat create(int sampleRate, int channelMask, int encoding) {
        return new AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelMask).setEncoding(encoding).build();
    }
}
