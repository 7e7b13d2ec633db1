// Stand-in for the application base class of an app-protection library; a plain Application.
package unnamed;

import android.app.Application;

/** Application base that the app's Application class extends. */
public class TheInvisibleMaan extends Application {
    public final int mode;

    public TheInvisibleMaan(int mode) {
        this.mode = mode;
    }
}
