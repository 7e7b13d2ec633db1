// Stand-in for media3's DefaultRenderersFactory (a stand-in; nothing is rendered): c = extension renderer mode.
package y1;

import android.content.Context;

public class i {
    public int c;

    public i(Context context) {
    }
}
