package app.data;

import android.app.AlertDialog;
import android.app.Dialog;

import app.carwash.ActionCallback;
import app.core.TransitionType;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.model.AccessDenied;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.Scanner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Session of one scanner route, chosen by kind. Kind 23: NavigationBaseActivity.openScanner's
 * getScanner call. With access the scanner screen (app.scanner.ScannerFragment) opens and its result comes back through
 * ActionCallback kind 4 (which reads activity from here); without access the server's message is
 * shown. The progress dialog closes either way.
 */
public final class DatabaseSession implements Callback {
    public final NavigationBaseActivity activity;
    public final Dialog dialog;
    public final String scannerId;
    public final int kind;

    public DatabaseSession(NavigationBaseActivity activity, Dialog dialog, String scannerId, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.scannerId = scannerId;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        dialog.dismiss();
        if (kind != 23 || !response.isSuccessful() || response.body() == null) {
            return;
        }
        Scanner scanner = (Scanner) ((BaseResponse2) response.body()).getData();
        AccessDenied denied = scanner != null ? scanner.getAccessDenied() : null;
        if (denied != null) {
            new AlertDialog.Builder(activity)
                    .setMessage(denied.getSubject())
                    .setPositiveButton(denied.getButton() != null ? denied.getButton() : "OK", null)
                    .show();
            return;
        }
        // The scanner screen submits the scanned code for this scanner; its answer comes back
        // through ActionCallback kind 4.
        app.scanner.ScannerFragment scannerFragment = new app.scanner.ScannerFragment(scannerId, scanner,
                new com.torlarel.app.activity.DiscountNavigator(activity), new ActionCallback(4, this));
        activity.showFragmentReplacing(scannerFragment, "share_fragment", TransitionType.SlideUp);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        dialog.dismiss();
    }
}
