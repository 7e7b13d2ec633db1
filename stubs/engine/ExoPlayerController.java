// Stand-in for media3's ExoPlayer (no decoding): duration from MediaMetadataRetriever, position on the clock, listeners told.
package engine;

import analytics.PlaybackEventDispatcher;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.exoplayer.PlayerBuilder;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.p_2;

import app.listeners.DeferredPlayerTask;
import app.media.ComponentListenerHolder;

import java.util.ArrayList;
import java.util.List;

import playback.MediaEntry;
import playback.PlaybackError;

import playerevents.PlayerEvent;

public final class ExoPlayerController implements Player {
    public static final long TIME_UNSET = -9223372036854775807L;
    public final Handler handler = new Handler(Looper.myLooper());
    public final ListenerSet listeners = new ListenerSet();
    public final PlaybackEventDispatcher eventDispatcher = new PlaybackEventDispatcher();
    public final PlayerComponentListener componentListener = new PlayerComponentListener(this);
    public final PlaybackInfo playbackInfo = new PlaybackInfo();
    public final p_2 mediaSourceFactory;
    public final ArrayList<MediaSource> mediaSources = new ArrayList<>();
    public Object videoOutput;
    public int state = 1;
    public boolean playWhenReady;
    public long duration = TIME_UNSET;
    public long basePosition;
    public long baseTime;
    public boolean frameRendered;
    private final Runnable endCheck = this::checkEnded;

    public ExoPlayerController(PlayerBuilder builder) {
        mediaSourceFactory = new p_2(0, new DefaultDataSourceFactory(builder.context));
    }

    public void verifyApplicationThread() {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /**
     * Only the first source is ever loaded or played here, and setting sources drops the player
     * back to idle, so prepare() must run again. ExoPlayer plays the whole list and stays
     * prepared.
     */
    public void setMediaSources(List<? extends MediaSource> sources, boolean resetPosition) {
        mediaSources.clear();
        mediaSources.addAll(sources);
        duration = TIME_UNSET;
        if (resetPosition) basePosition = 0;
        setState(1);
    }

    /** Buffers, then reads the duration on the next turn of the looper: READY, or an error. */
    public void prepare() {
        if (mediaSources.isEmpty() || state != 1) return;
        setState(2);
        handler.post(this::load);
    }

    private void load() {
        if (state != 2) return;
        MediaSource source = mediaSources.get(0);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            source.dataSourceFactory.open(retriever, source.mediaEntry.localConfig.uri);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = ms == null ? TIME_UNSET : Long.parseLong(ms);
        } catch (RuntimeException e) {
            setState(1);
            listeners.sendEvent(10, new PlayerEvent(10, new PlaybackError("Source error", e)));
            return;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing was opened
            }
        }
        setState(3);
    }

    public long getCurrentPosition() {
        long position = basePosition;
        if (isPlaying()) {
            position += (long) ((SystemClock.elapsedRealtime() - baseTime) * playbackInfo.playbackParameters.speed);
        }
        return duration > 0 ? Math.min(position, duration) : position;
    }

    public long getDuration() {
        return duration;
    }

    public int getPlaybackState() {
        return state;
    }

    public boolean isPlaying() {
        return playWhenReady && state == 3;
    }

    @Override
    public MediaEntry getCurrentMediaItem() {
        return mediaSources.isEmpty() ? null : mediaSources.get(0).mediaEntry;
    }

    /**
     * The seek command argument is ignored. A seek from the ended state goes straight to READY,
     * whereas ExoPlayer passes through BUFFERING first.
     */
    public void seekTo(int command, long positionMs) {
        boolean wasPlaying = isPlaying();
        long max = duration > 0 ? duration : Long.MAX_VALUE;
        basePosition = Math.max(0, Math.min(positionMs, max));
        baseTime = SystemClock.elapsedRealtime();
        if (state == 4) setState(3);
        else changed(wasPlaying);
    }

    public void setPlayWhenReady(boolean play) {
        if (play == playWhenReady) return;
        boolean wasPlaying = rebase();
        playWhenReady = play;
        changed(wasPlaying);
    }

    public void setPlaybackSpeed(float speed) {
        boolean wasPlaying = rebase();
        playbackInfo.playbackParameters = new PlaybackParameters(speed);
        changed(wasPlaying);
    }

    public void setVideoOutput(Object output) {
        videoOutput = output;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        setState(1);
        listeners.clear();
        mediaSources.clear();
        videoOutput = null;
    }

    private void setState(int newState) {
        if (newState == state) return;
        boolean wasPlaying = rebase();
        state = newState;
        listeners.sendEvent(4, new PlayerEvent(4, newState));
        changed(wasPlaying);
    }

    /** Moves the clock's base to now; returns whether it was playing. */
    private boolean rebase() {
        boolean playing = isPlaying();
        basePosition = getCurrentPosition();
        baseTime = SystemClock.elapsedRealtime();
        return playing;
    }

    private void changed(boolean wasPlaying) {
        boolean playing = isPlaying();
        if (playing != wasPlaying) listeners.sendEvent(7, new PlayerEvent(7, playing));
        handler.removeCallbacks(endCheck);
        if (!playing) return;
        // The first-frame event is sent only once per player, because frameRendered is never
        // cleared. ExoPlayer reports it again when a new output surface is set.
        if (videoOutput != null && !frameRendered) {
            frameRendered = true;
            handler.post(new DeferredPlayerTask(new ComponentListenerHolder(componentListener), videoOutput,
                    SystemClock.elapsedRealtime(), 1));
        }
        if (duration > 0) {
            handler.postDelayed(endCheck, (long) ((duration - getCurrentPosition()) / playbackInfo.playbackParameters.speed));
        }
    }

    private void checkEnded() {
        if (getCurrentPosition() >= duration) setState(4);
        else changed(true);
    }
}
