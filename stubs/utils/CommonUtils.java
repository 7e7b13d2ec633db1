// Stand-in for media3's Util (a stand-in): the device description it logs with.
package utils;

import android.os.Build;

public final class CommonUtils {
    public static final String deviceInfo = Build.DEVICE + ", " + Build.MODEL + ", " + Build.VERSION.SDK_INT;
}
