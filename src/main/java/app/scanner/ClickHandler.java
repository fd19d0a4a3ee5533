/*
 * Single click listener for the scanner screen whose behaviour is chosen by kind. Kind 0 only
 * navigates back. Kind 1 starts the camera when permission is granted; otherwise it either opens
 * the system settings page for this app or asks for the camera permission again. Any other kind
 * navigates back and then passes the current access result to the navigator, if one is set.
 */
package app.scanner;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.fragments.BaseFragment;
import app.permissions.PermissionHelper;

import com.torlarel.app.activity.DiscountNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final ScannerFragment fragment;

    public ClickHandler(ScannerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BaseFragment baseFragment = this.fragment;
                // Throws if the captured fragment reference is null.
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                baseFragment.requireActivity().onBackPressed();
                return;
            }
            case 1: {
                ScannerFragment scannerFragment = this.fragment;
                Intrinsics.checkNotNullParameter(scannerFragment, "this$0");
                if (scannerFragment.isPermissionGranted()) {
                    scannerFragment.startCamera();
                } else if (!PermissionHelper.shouldShowRationale(scannerFragment.requireActivity(), "android.permission.CAMERA")) {
                    scannerFragment.permissionPending = false;
                    scannerFragment.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.parse("package:" + scannerFragment.requireContext().getPackageName())));
                } else {
                    // Request code 10 identifies this permission request.
                    scannerFragment.requestPermissions(10, ScannerFragment.PERMISSIONS);
                }
                return;
            }
            default: {
                ScannerFragment scannerFragment = this.fragment;
                Intrinsics.checkNotNullParameter(scannerFragment, "this$0");
                // Back navigation runs before the navigator callback; a null navigator skips the
                // callback.
                scannerFragment.requireActivity().onBackPressed();
                DiscountNavigator navigator = scannerFragment.navigator;
                if (navigator != null) {
                    navigator.onAccessResult(scannerFragment.accessResult.getAccess());
                }
                return;
            }
        }
    }
}
