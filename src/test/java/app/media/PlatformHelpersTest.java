/*
 * Checks the static helpers in ApiFactory, PlatformHelper, MediaHelper and BackInvokeHelper
 * against SDK 35 APIs under Robolectric. Where a helper sets a value, the test builds the object
 * and reads the value back; otherwise it only runs the helper. Further tests cover back-callback
 * priority, an APK checksum request through a proxied package service, and the theme and density
 * read by ElevationOverlayConfig.
 */
package app.media;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.BroadcastOptions;
import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.*;
import android.media.AudioTrack;
import android.net.Uri;
import android.util.Base64;
import android.view.*;
import android.window.OnBackInvokedCallback;

import androidx.activity.BackInvokedCallback;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.attrs.AttrIds;
import app.elevation.ElevationOverlayConfig;

import com.google.android.gms.internal.ads.xa_2;
import com.zaltatec.plus.R;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlatformHelpersTest {
    /**
     * Base64 text that the checksum test decodes and parses as an X.509 certificate.
     */
    private static final String CERT = "MIIBcDCCARWgAwIBAgIUTy5uS/rC7w4ObsZ6Q47j4q/jLCwwCgYIKoZIzj0EAwIwDDEKMAgGA1UEAwwBdDAgFw0yNjEy"
            + "MTYyMzM3NDlaGA8yMTI2MTEyMjIzMzc0OVowDDEKMAgGA1UEAwwBdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABLllAKwlYZ7JtkkZvPRr"
            + "ewoJ/lOlWgmBFnFlzTC5utk2MyGG0fG3vFMbg55d3E8TIJL2DXieguG5ms19dvHYrlGjUzBRMB0GA1UdDgQWBBQNq75r+yExXZmlqWu+dMz/"
            + "2gfi0zAfBgNVHSMEGDAWgBQNq75r+yExXZmlqWu+dMz/2gfi0zAPBgNVHRMBAf8EBTADAQH/MAoGCCqGSM49BAMCA0kAMEYCIQC2M5dhDbPN"
            + "paJ3xxvxjVruIn1VG24ypGImT6KromUsEQIhALlN14Y+9zA3bcPXgm8MxHXlVtCZ1bM4uNfmw2IKcc6h";
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void helpersBuildSdk35PlatformObjects() {
        assertEquals("com.google.android.gms.ads", ApiFactory.withAdsSdkName(ApiFactory.createTopicsRequestBuilder()).build().getAdsSdkName());
        assertTrue(ApiFactory.enableShareIdentity(BroadcastOptions.makeBasic()).isShareIdentityEnabled());
        // Only the top-left corner is set, so the top-right lookup returns null.
        WindowInsets insets = new WindowInsets.Builder().setRoundedCorner(RoundedCorner.POSITION_TOP_LEFT,
                new RoundedCorner(RoundedCorner.POSITION_TOP_LEFT, 16, 20, 20)).build();
        assertEquals(16, PlatformHelper.getTopLeftRoundedCorner(insets).getRadius());
        assertNull(PlatformHelper.getTopRightRoundedCorner(insets));
        ContentInfo.Builder content = PlatformHelper.createContentInfoBuilder(ClipData.newPlainText("l", "hi"), 1);
        PlatformHelper.setContentLinkUri(content, Uri.parse("https://a.b/v"));
        assertEquals("https://a.b/v", content.build().getLinkUri().toString());
        JobInfo.Builder job = new JobInfo.Builder(1, new ComponentName(context, "app.Job"));
        PlatformHelper.setJobExpedited(job);
        assertTrue(job.build().isExpedited());
        // The rest gives nothing to read back; each must run on SDK 35.
        AudioTrack.Builder audio = new AudioTrack.Builder();
        ApiFactory.setAudioContext(audio, context);
        MediaHelper.enableOffloadedPlayback(audio, false);
        audio.build().release();
        ApiFactory.setSurfaceLifecycle(new SurfaceView(context));
        ApiFactory.createSurfaceSyncGroup().markSyncReady();
        MediaHelper.createCastMediaSession(context).release();
        MediaHelper.saveStyleableAttributes(new CoordinatorLayout(context), context, AttrIds.attrIds, null,
                context.obtainStyledAttributes(null, AttrIds.attrIds, R.attr.coordinatorLayoutStyle, 0));
        // A fully set-up activity is needed for its window's root surface control.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlatformHelper.applyTransactionOnDraw(activity.getWindow().getRootSurfaceControl(), MediaHelper.createSurfaceTransaction());
    }

    @Test
    public void backCallbackIsRegisteredAboveDefaultCallbacks() {
        ShadowApplication.setEnableOnBackInvokedCallback(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] backed = {false};
        // A priority-0 callback is registered first, so the helper's callback must outrank it to
        // become the top callback.
        activity.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(0, () -> {});
        BackInvokedCallback callback = new BackInvokedCallback(() -> backed[0] = true);
        BackInvokeHelper.registerBackCallback(activity.getOnBackInvokedDispatcher(), callback);
        // The top callback is read from the view root's dispatcher, and toBackCallback maps it
        // back to the wrapper that was registered.
        OnBackInvokedCallback top = activity.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher().getTopCallback();
        assertSame(callback, BackInvokeHelper.toBackCallback(top));
        top.onBackInvoked();
        assertTrue(backed[0]);
    }

    @Test
    public void checksumRequestAsksForWholeApkSha256() throws Exception {
        PackageManager pm = context.getPackageManager();
        // Holds the seven arguments of the proxied call; the test checks the package name at 0,
        // the flag at 1 and the checksum type at 3, and the listener sits at 5.
        Object[] request = new Object[7];
        // Robolectric's package service takes no checksum requests: this one answers like the platform's.
        ReflectionHelpers.setField(pm, "mPM", Proxy.newProxyInstance(IPackageManager.class.getClassLoader(),
                new Class[]{IPackageManager.class}, (proxy, method, args) -> {
                    // Any method on the proxy answers the same way: it copies seven arguments and
                    // synchronously reports one whole-APK SHA-256 checksum with bytes 01 ab.
                    System.arraycopy(args, 0, request, 0, 7);
                    ((IOnChecksumsReadyListener) args[5]).onChecksumsReady(Arrays.asList(
                            new ApkChecksum(null, Checksum.TYPE_WHOLE_SHA256, new byte[]{1, (byte) 0xab})));
                    return null;
                }));
        ArrayList certs = new ArrayList<>(Arrays.asList(CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.decode(CERT, Base64.DEFAULT)))));
        xa_2 listener = new xa_2();
        PlatformHelper.requestApkChecksums(pm, "com.example.app", certs, listener);
        assertEquals(Arrays.asList("com.example.app", false, Checksum.TYPE_WHOLE_SHA256), Arrays.asList(request[0], request[1], request[3]));
        // The listener's future completes with the checksum bytes as lowercase hex, so {1, 0xab}
        // gives "01ab".
        assertEquals("01ab", listener.a.getNow(null));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void elevationOverlayConfigReadsThemeAndDensity() {
        ElevationOverlayConfig config = new ElevationOverlayConfig(new ContextThemeWrapper(context, R.style.AppTheme));
        assertEquals(2f, config.density, 0f);
        // The theme's surface color is opaque white and its elevation overlay is off.
        assertEquals(0xFFFFFFFF, config.surfaceColor);
        assertFalse(config.elevationOverlayEnabled);
    }
}
