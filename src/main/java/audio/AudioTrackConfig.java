/*
 * Holds, unchanged and unchecked, the six settings an audio track was built with; every field is
 * public and final.
 */
package audio;

/**
 * The settings an audio track was created with.
 */
public final class AudioTrackConfig {
    public final int encoding;
    public final int sampleRate;
    public final int channelConfig;
    public final boolean tunneling;
    public final boolean offload;
    public final int bufferSize;

    /**
     * Three int parameters come first, so passing them in the wrong order still compiles.
     */
    public AudioTrackConfig(int encoding, int sampleRate, int channelConfig, boolean tunneling, boolean offload, int bufferSize) {
        this.encoding = encoding;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.tunneling = tunneling;
        this.offload = offload;
        this.bufferSize = bufferSize;
    }
}
