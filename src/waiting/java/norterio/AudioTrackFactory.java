/*
 * Creates an Android AudioTrack for an output configuration, using the AudioTrack.Builder path on
 * API 23 and later and the constructor path below that. Both paths share the same format and
 * attribute selection. configureBuilder is the only non-final hook, and it lets a subclass adjust
 * the builder just before build.
 */
package norterio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

public class AudioTrackFactory implements AudioTrackOutput.Factory {
    @Override
    public final AudioTrack createAudioTrack(AudioOutput.Config config, AudioProfile audioProfile, int i) {
        if (BuildInfo.sdkInt >= 23) {
            return createAudioTrackApi23(config, audioProfile, i);
        }
        return createLegacyAudioTrack(config, audioProfile, i);
    }

    public final AudioTrack createLegacyAudioTrack(AudioOutput.Config config, AudioProfile audioProfile, int i) {
        // The mode argument 1 is AudioTrack.MODE_STREAM, matching setTransferMode(1) in the
        // builder path.
        return new AudioTrack(getAudioAttributes(audioProfile, config.tunneling), BuildInfo.createAudioFormat(config.sampleRate, config.channelConfig, config.encoding), config.bufferSizeBytes, 1, i);
    }

    public final AudioTrack createAudioTrackApi23(AudioOutput.Config config, AudioProfile audioProfile, int i) {
        AudioFormat buildAudioFormat = BuildInfo.createAudioFormat(config.sampleRate, config.channelConfig, config.encoding);
        AudioAttributes audioAttributes = getAudioAttributes(audioProfile, config.tunneling);
        AudioTrack.Builder builder = new AudioTrack.Builder().setAudioAttributes(audioAttributes).setAudioFormat(buildAudioFormat).setTransferMode(1).setBufferSizeInBytes(config.bufferSizeBytes).setSessionId(i);
        // setOffloadedPlayback exists only from API 29.
        if (BuildInfo.sdkInt >= 29) {
            setOffloadPlayback(builder, config.offloadPlayback);
        }
        return configureBuilder(builder).build();
    }

    public final AudioAttributes getAudioAttributes(AudioProfile audioProfile, boolean z) {
        // With tunneling on, the profile's attributes are replaced by the fixed set below.
        return z ? getDefaultAudioAttributes() : audioProfile.getAttributes().audioAttributes;
    }

    public final AudioAttributes getDefaultAudioAttributes() {
        // Flag 16 is AudioAttributes.FLAG_HW_AV_SYNC, which tunneled playback needs; content type
        // 3 is movie and usage 1 is media.
        return new AudioAttributes.Builder().setContentType(3).setFlags(16).setUsage(1).build();
    }

    public final void setOffloadPlayback(AudioTrack.Builder builder, boolean z) {
        builder.setOffloadedPlayback(z);
    }

    public AudioTrack.Builder configureBuilder(AudioTrack.Builder builder) {
        return builder;
    }
}
