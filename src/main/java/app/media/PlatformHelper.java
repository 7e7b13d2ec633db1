/*
 * Exposes platform calls as static one-line helpers grouped by area: package checksum requests,
 * rounded screen corners read from window insets, building a ContentInfo from clip data, applying
 * a surface transaction on draw, and marking a job as expedited. The ContentInfo helpers work in
 * sequence: create the builder from a clip and source, then set flags, link URI and extras on that
 * same builder.
 */
package app.media;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.AttachedSurfaceControl;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.SurfaceControl;
import android.view.WindowInsets;

import com.google.android.gms.internal.ads.xa_2;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class PlatformHelper {

    /**
     * The three checksum methods pass identical arguments: splits excluded, 8 as the required
     * checksum mask, and the caller's trusted installer list and callback. The callback gets the
     * results later, not as a return value.
     */
    public static void requestApkChecksums(PackageManager pm, String s, ArrayList cl, xa_2 cb) throws PackageManager.NameNotFoundException, CertificateEncodingException { pm.requestChecksums(s, false, 8, cl, cb); }
    public static void requestPackageChecksums(PackageManager pm, String s, ArrayList cl, xa_2 cb) throws PackageManager.NameNotFoundException, CertificateEncodingException { pm.requestChecksums(s, false, 8, cl, cb); }
    public static void requestInstallerChecksums(PackageManager pm, String s, ArrayList cl, xa_2 cb) throws PackageManager.NameNotFoundException, CertificateEncodingException { pm.requestChecksums(s, false, 8, cl, cb); }

    /**
     * getRoundedCorner returns null when the display reports no corner at that position.
     */
    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets i) { return i.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT); }
    public static RoundedCorner getTopRightRoundedCorner(WindowInsets i) { return i.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT); }

    public static ContentInfo.Builder createContentInfoBuilder(ClipData c, int s) { return new ContentInfo.Builder(c, s); }
    public static void setContentFlags(ContentInfo.Builder b, int f) { b.setFlags(f); }
    public static void setContentLinkUri(ContentInfo.Builder b, Uri u) { b.setLinkUri(u); }
    public static void setContentExtras(ContentInfo.Builder b, Bundle x) { b.setExtras(x); }
    /**
     * The transaction is applied together with the next frame drawn for this surface.
     */
    public static void applyTransactionOnDraw(AttachedSurfaceControl c, SurfaceControl.Transaction t) { c.applyTransactionOnDraw(t); }
    public static void setJobExpedited(JobInfo.Builder b) { b.setExpedited(true); }

}
