// Stand-in for media3's PlayerView (nothing is drawn): a FrameLayout whose first XML child is the controller.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import engine.ExoPlayerController;

public class PlayerView extends FrameLayout {
    public PlayerControlView controller;
    public ExoPlayerController player;
    public int resizeMode;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) controller = new PlayerControlView(getChildAt(0));
    }

    public void setPlayer(ExoPlayerController player) {
        if (this.player != null) this.player.setVideoOutput(null);
        this.player = player;
        if (player != null) player.setVideoOutput(this);
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    /** Whether the controller stays until hidden; the stand-in has no hide timeout, so always. */
    public boolean shouldShowControllerIndefinitely() {
        return true;
    }

    /** Shows the controller. */
    public void showController(boolean showIndefinitely) {
        if (controller != null) controller.show();
    }
}
