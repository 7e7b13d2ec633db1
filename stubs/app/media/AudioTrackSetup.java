// Stand-in for the media library's audio track configuration (a stand-in).
package app.media;

public final class AudioTrackSetup {
    public final int sampleRate;
    public final int channelMask;

    public AudioTrackSetup(int sampleRate, int channelMask) {
        this.sampleRate = sampleRate;
        this.channelMask = channelMask;
    }
}
