// Stand-in for AndroidX WindowCompat: the window keeps its content inside the system bars.
package display;

import android.view.Window;

public final class WindowConfigurator {
    public static void configure(Window window) {
        window.setDecorFitsSystemWindows(true);
    }
}
