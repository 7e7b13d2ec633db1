// Stand-in for media3's PlayerControlView (a stand-in): shows and hides the controller view.
package androidx.media3.ui;

import android.view.View;

public final class PlayerControlView {
    public final View view;

    public PlayerControlView(View view) {
        this.view = view;
    }

    public boolean isVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }
}
