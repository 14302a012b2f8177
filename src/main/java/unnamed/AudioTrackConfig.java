/*
 * Holds the settings for one audio output and turns them into a platform AudioTrack.
 * createAudioTrack calls buildAudioTrack, which uses the builder API on SDK 29 and above, the
 * attributes-and-format constructor on SDK 21 to 28, and the stream-type constructors below 21. A
 * construction error, or a track that is not in the initialized state, becomes an
 * AudioSinkException carrying the channel, buffer and format settings and whether offloadMode is
 * 1. Exceptions leave through sneakyThrow without being wrapped or declared.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

public final class AudioTrackConfig {
    public final int offloadMode;
    public final int pcmFrameSize;
    public final AudioProcessor[] audioProcessors;
    public final int bufferSize;
    public final int encoding;
    public final int channelCount;
    public final int channelMask;
    public final AudioFormatHolder inputFormat;
    public final int inputPcmFrameSize;

    public AudioTrackConfig(
        AudioFormatHolder inputFormat,
        int inputPcmFrameSize,
        int offloadMode,
        int pcmFrameSize,
        int channelCount,
        int channelMask,
        int encoding,
        int bufferSize,
        AudioProcessor[] audioProcessors) {
        super();
        this.inputFormat = inputFormat;
        this.inputPcmFrameSize = inputPcmFrameSize;
        this.offloadMode = offloadMode;
        this.pcmFrameSize = pcmFrameSize;
        this.channelCount = channelCount;
        this.channelMask = channelMask;
        this.encoding = encoding;
        this.bufferSize = bufferSize;
        this.audioProcessors = audioProcessors;
    }

    /**
     * When tunneling, a fixed attributes object is built and the holder is ignored; otherwise the
     * holder's platform attributes object is cast and returned.
     */
    public static AudioAttributes buildAudioAttributes(
        AudioAttributesHolder audioAttributesV21, boolean tunneling) {
        return tunneling ? new AudioAttributes.Builder().setContentType(3).setFlags(16).setUsage(1).build() : (AudioAttributes) audioAttributesV21.getPlatformAttributes().attributes;
    }

    public final AudioTrack createAudioTrack(
        boolean tunneling,
        AudioAttributesHolder audioAttributes,
        int audioSessionId) {
        try {
            int offloadMode = this.offloadMode;
            AudioTrack audioTrack;
            try {
                audioTrack = this.buildAudioTrack(tunneling, audioAttributes, audioSessionId);
            } catch (UnsupportedOperationException | IllegalArgumentException e) {
                // Platform construction errors are wrapped with the full configuration and the
                // original cause; offload is reported as true only when offloadMode is 1.
                throw new AudioSinkException(0, this.channelCount, this.channelMask, this.bufferSize, this.inputFormat, (offloadMode == 1), e);
            }
            // State 1 is the platform's initialized state; any other value means the track cannot
            // be used and it is rejected below.
            int state = audioTrack.getState();
            if (state == 1) {
                return audioTrack;
            }
            // The rejected track is released before throwing so it does not keep its resources;
            // errors from release are ignored so the exception reported is the one below, carrying
            // the observed state.
            try {
                audioTrack.release();
            } catch (Exception unused) {
            }
            throw new AudioSinkException(state, this.channelCount, this.channelMask, this.bufferSize, this.inputFormat, (offloadMode == 1), null);
        } catch (Throwable thrown) {
            // Rethrows whatever was thrown, including the AudioSinkException above, unchanged.
            throw sneakyThrow(thrown);
        }
     }

    public final AudioTrack buildAudioTrack(
        boolean tunneling,
        AudioAttributesHolder audioAttributes,
        int audioSessionId) {
        if (PlatformInfo.sdkInt >= 29) {
        return  new AudioTrack.Builder()
            .setAudioAttributes(buildAudioAttributes(audioAttributes, tunneling))
            .setAudioFormat(AudioFormatFactory.create(this.channelCount, this.channelMask, this.encoding))
            .setTransferMode(1)
            .setBufferSizeInBytes(this.bufferSize)
            .setSessionId(audioSessionId)
            .setOffloadedPlayback(this.offloadMode == 1)
            .build();
        }else {
        // SDK 21 to 28 pass attributes, format, buffer size, the same transfer mode 1 and the
        // session id to the constructor.
        if (PlatformInfo.sdkInt >= 21) {
        return  new AudioTrack(
            buildAudioAttributes(audioAttributes, tunneling),
            AudioFormatFactory.create(this.channelCount, this.channelMask, this.encoding),
            this.bufferSize,
            1,
            audioSessionId);
        }else {
            // Before SDK 21 the constructor needs a legacy stream type, derived here from the
            // attributes' usage.
            int streamType = PlatformInfo.getStreamType(audioAttributes.usage);
            // A session id of 0 selects the constructor overload that takes no session argument.
            if (audioSessionId == 0) {
                return new AudioTrack(
                    streamType,
                    this.channelCount,
                    this.channelMask,
                    this.encoding,
                    this.bufferSize,
                    1);
            } else {
                return new AudioTrack(
                    streamType,
                    this.channelCount,
                    this.channelMask,
                    this.encoding,
                    this.bufferSize,
                    1,
                    audioSessionId);
            }
        }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as is; the declared
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
