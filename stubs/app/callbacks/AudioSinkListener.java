// Stand-in for the media library's audio sink listener (a stand-in), handed in by the audio renderer.
package app.callbacks;

import app.media.AudioTrackSetup;

public interface AudioSinkListener {
    void onAudioTrackReleased(AudioTrackSetup setup);
}
