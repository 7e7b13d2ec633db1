package gestures;

/**
 * Tap state kept by PlayerTouchListener's tap mode: a tap that follows another within 300 ms runs
 * the double-tap action.
 */
public final class TapGestureHandler {
    public final Runnable onDoubleTap;
    public long lastTapTime;
    public boolean tappedRecently;

    public TapGestureHandler(Runnable onDoubleTap) {
        this.onDoubleTap = onDoubleTap;
    }

    public final void handleTap() {
        if (tappedRecently) onDoubleTap.run();
    }
}
