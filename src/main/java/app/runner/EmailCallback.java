package app.runner;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.instabug.library.Instabug;
import com.torlarel.app.fragment.RefreshDoneCallback;
import com.torlarel.app.fragment.RefreshableListFragment;

import app.list2.PagedAdapter;

/**
 * The body of a user call into the SDK that takes two strings, run through InstabugBridge; kind
 * 8 identifies the user (first: user name or device id, second: e-mail). Built with an owner and an
 * extra instead, it is also the review flow's completion listener (kind 28: owner the activity,
 * extra the ReviewManager) and a list's pull-to-refresh listener (kind 29: owner the
 * RefreshableListFragment, extra its PagedAdapter).
 */
public final class EmailCallback implements Runnable, OnCompleteListener,
        SwipeRefreshLayout.OnRefreshListener, androidx.camera.core.impl.Config.OptionMatcher,
        androidx.camera.core.ImageAnalysis.Analyzer, io.reactivex.functions.Function {

    public final String first;
    public final int kind;
    public final String second;
    public final Object owner;
    public final Object extra;

    public EmailCallback(String first, int kind, String second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
        this.owner = first;
        this.extra = second;
    }

    public EmailCallback(Object owner, int kind, Object extra) {
        this.first = null;
        this.kind = kind;
        this.second = null;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * The receipt e-mail dialog's address (kind 24: owner is the car-wash tabs' pager adapter,
     * extra the receipt): the receipt is e-mailed there from the user's current location; a
     * failure is shown in an error dialog.
     */
    public void onEmailEntered(String email) {
        if (kind != 24) {
            throw new IllegalStateException("Unknown call kind " + kind);
        }
        app.carwash.WashTabsFragment tabs = ((app.carwash.WashTabPagerAdapter) owner).tabsFragment;
        com.torlarel.app.model.ReceiptData.Item receipt = (com.torlarel.app.model.ReceiptData.Item) extra;
        tabs.service.emailCarWashReceipt(receipt.getId(), email, tabs.paymentHelper.getLatitude(), tabs.paymentHelper.getLongitude())
                .enqueue(new retrofit2.Callback<com.torlarel.app.model.BaseResponse>() {
                    @Override
                    public void onResponse(retrofit2.Call<com.torlarel.app.model.BaseResponse> call, retrofit2.Response<com.torlarel.app.model.BaseResponse> response) {
                        if (!response.isSuccessful() && tabs.getContext() != null) {
                            app.core.DialogHelper.showErrorDialog(tabs.getContext(), response.message());
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<com.torlarel.app.model.BaseResponse> call, Throwable throwable) {
                        if (tabs.getContext() != null) {
                            app.core.DialogHelper.showErrorDialog(tabs.getContext(), throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onComplete(Task task) {
        if (kind == 28) {
            // Launches the in-app review once the flow's ReviewInfo has been obtained.
            if (task.isSuccessful()) {
                ((ReviewManager) extra).launchReviewFlow((Activity) owner, (ReviewInfo) task.getResult());
            }
            return;
        }
        throw new IllegalStateException("Unknown call kind " + kind);
    }

    @Override
    public void onRefresh() {
        if (kind == 29) {
            // A pull restarts paging from the first page; the spinner stops when the load ends.
            RefreshableListFragment fragment = (RefreshableListFragment) owner;
            fragment.pageIndex = 0;
            ((PagedAdapter) extra).reload(false, new RefreshDoneCallback(fragment.refreshLayout));
            return;
        }
        throw new IllegalStateException("Unknown call kind " + kind);
    }

    @Override
    public boolean onOptionMatched(androidx.camera.core.impl.Config.Option option) {
        if (kind == 2) {
            // Copies each matched capture-request option of the source config (extra) into the
            // builder's options bundle (owner: the MutableOptionsBundle of a TaskCallback builder).
            androidx.camera.core.impl.Config source = (androidx.camera.core.impl.Config) extra;
            ((androidx.camera.core.impl.MutableOptionsBundle) owner)
                    .insertOption(option, source.retrieveOption(option));
            return true;
        }
        throw new IllegalStateException("Unknown call kind " + kind);
    }

    /**
     * Kinds 20 (car-wash ScanFragment) and 23 (ScannerFragment), the scanners' frame analyzer (owner:
     * the fragment, extra: the once-only Ref.BooleanRef of the bound session): each frame is decoded
     * with ML Kit; the codes found go to ActionHandler kind 4 / 3, which acts on the first non-empty
     * result only. Frames after that are closed undecoded; a frame is closed when its decoding ends.
     */
    @Override
    public void analyze(androidx.camera.core.ImageProxy image) {
        if (kind != 20 && kind != 23) {
            throw new IllegalStateException("Unknown call kind " + kind);
        }
        kotlin.jvm.internal.Ref.BooleanRef scanned = (kotlin.jvm.internal.Ref.BooleanRef) extra;
        if (scanned.element || image.getImage() == null) {
            image.close();
            return;
        }
        app.bridge.ActionHandler onResult = new app.bridge.ActionHandler(scanned, kind == 20 ? 4 : 3, owner);
        com.google.mlkit.vision.barcode.BarcodeScanner client = com.google.mlkit.vision.barcode.BarcodeScanning.getClient();
        client.process(com.google.mlkit.vision.common.InputImage.fromMediaImage(image.getImage(), image.getImageInfo().getRotationDegrees()))
                .addOnSuccessListener(onResult::invoke)
                .addOnCompleteListener(task -> {
                    image.close();
                    client.close();
                });
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                Instabug.identifyUser(first, second);
                return;
            case 13: {
                // The comment (extra) was deleted on the server: it leaves the adapter's list.
                app.list2.CommentAdapter adapter = (app.list2.CommentAdapter) owner;
                adapter.comments.remove(extra);
                adapter.notifyDataSetChanged();
                return;
            }
            default:
                throw new IllegalStateException("Unknown call kind " + kind);
        }
    }

    /**
     * Kind 11 (app.screenshot.ScreenshotCapture, API 26+; runs on the main thread): draws the
     * window of the activity (owner) onto the bitmap with the views of the excluded ids (extra,
     * int[]) hidden, then gives them their visibilities back; the bitmap is the result.
     */
    @Override
    public Object apply(Object value) {
        Activity activity = (Activity) this.owner;
        android.graphics.Bitmap bitmap = (android.graphics.Bitmap) value;
        android.view.View decor = activity.getWindow().getDecorView();
        java.util.HashMap visibilities = new java.util.HashMap();
        if (this.extra != null) {
            for (int id : (int[]) this.extra) {
                android.view.View view = decor.findViewById(id);
                if (view != null) {
                    visibilities.put(view, Integer.valueOf(view.getVisibility()));
                }
            }
        }
        Me.ScreenshotDrawSteps.hide(new android.util.Pair(null, visibilities));
        Me.ScreenshotDrawSteps.d(decor, new android.graphics.Canvas(bitmap));
        return Me.ScreenshotDrawSteps.restore(visibilities, bitmap);
    }
}
