/*
 * Handles clicks for a ScanFragment: kind 0 triggers back navigation, and any other kind starts
 * the camera scanner, first obtaining camera permission when it is missing.
 */
package app.carwash;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final ScanFragment owner;

    public ActionClickListener(ScanFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                androidx.fragment.app.Fragment baseFragment = this.owner;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // Uses the host activity's back handling; requireActivity throws if the fragment
                // is detached.
                baseFragment.requireActivity().onBackPressed();
                return;
            default:
                ScanFragment scanFragment = this.owner;
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                // With permission already granted the scanner starts at once.
                if (scanFragment.hasCameraPermission()) {
                    scanFragment.startScanner();
                    return;
                }
                // When no rationale is due after an earlier request, for example after a permanent
                // denial, asking again shows nothing, so the app details settings screen opens instead.
                if (scanFragment.permissionRequested && !ActivityCompat.shouldShowRequestPermissionRationale(scanFragment.requireActivity(), "android.permission.CAMERA")) {
                    scanFragment.permissionRequested = false;
                    scanFragment.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.example.carwash")));
                    return;
                } else {
                    // The flag records that a request was made, so the next tap can tell a
                    // permanent denial: the first tap requests with code 10, and a later tap with
                    // no rationale due opens settings and clears the flag.
                    scanFragment.permissionRequested = true;
                    scanFragment.requestPermissions(ScanFragment.CAMERA_PERMISSIONS, 10);
                    return;
                }
        }
    }
}
