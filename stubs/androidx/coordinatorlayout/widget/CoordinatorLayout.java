// Stand-in for androidx CoordinatorLayout (a stand-in, not the library's code).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** Lays its children out as a FrameLayout does. */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
