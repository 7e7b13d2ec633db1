// Stand-in for the media library's listener call-back runnable (a stand-in); kind 1 reports a released track.
package app.media;

import app.callbacks.AudioSinkListener;

public final class ListenerRunnable implements Runnable {
    public final AudioSinkListener listener;
    public final Object payload;

    public ListenerRunnable(AudioSinkListener listener, int kind, Object payload) {
        this.listener = listener;
        this.payload = payload;
    }

    @Override
    public void run() {
        listener.onAudioTrackReleased((AudioTrackSetup) payload);
    }
}
