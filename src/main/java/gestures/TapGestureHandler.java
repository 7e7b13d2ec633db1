package gestures;

/**
 * Tap state kept by PlayerTouchListener's tap mode; handleTap runs on each lift, with tappedRecently
 * true for the second of two taps within 300 ms.
 */
public abstract class TapGestureHandler {
    public long lastTapTime;
    public boolean tappedRecently;

    public abstract void handleTap();
}
