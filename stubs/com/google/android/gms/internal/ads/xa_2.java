// Stand-in for the ads SDK's checksum listener (a stand-in, not the library's code).
package com.google.android.gms.internal.ads;

import android.content.pm.ApkChecksum;
import android.content.pm.Checksum;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.concurrent.CompletableFuture;

/** Completes with the hex SHA-256 of the APK the platform reports, or null when none is given. */
public final class xa_2 implements PackageManager.OnChecksumsReadyListener {
    public final CompletableFuture<String> a = new CompletableFuture<>();

    @Override
    public void onChecksumsReady(List<ApkChecksum> checksums) {
        for (ApkChecksum checksum : checksums) {
            if (checksum.getType() == Checksum.TYPE_WHOLE_SHA256) {
                StringBuilder hex = new StringBuilder();
                for (byte b : checksum.getValue()) hex.append(String.format("%02x", b));
                a.complete(hex.toString());
                return;
            }
        }
        a.complete(null);
    }
}
