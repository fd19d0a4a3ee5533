package ee;

import java.util.List;

import app.core.DialogCallback;
import app.core.Priority;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.SpecialPreviewData;

/**
 * Buttons of a dialog, chosen by kind. Kind 23: NavigationBaseActivity's promo preview. Either
 * button records the preview as shown (this session and on the server); the action button then
 * opens the preview's feature, the dismiss button moves on to the next preview of the list.
 */
public final class ApmDatabase implements DialogCallback, dg.c_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ApmDatabase(Object first, Object second, Object third, int kind, boolean unused) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        switch (kind) {
            case 23: {
                NavigationBaseActivity activity = (NavigationBaseActivity) first;
                SpecialPreviewData preview = markShown();
                // Without a route type the button only closes the dialog.
                if (preview.getRouteType() != null) {
                    activity.openFeature(new Feature(preview), Priority.SECONDARY);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onCancel() {
        switch (kind) {
            case 23:
                markShown();
                NavigationBaseActivity.showSpecialPreview((NavigationBaseActivity) first, (List) third);
                return;
            default:
                return;
        }
    }

    private SpecialPreviewData markShown() {
        NavigationBaseActivity activity = (NavigationBaseActivity) first;
        SpecialPreviewData preview = (SpecialPreviewData) second;
        activity.shownSpecialPreviews.add(preview);
        NavigationBaseActivity.sendSpecialPreview(activity, preview.getId());
        return preview;
    }

    /**
     * Kind 1 (runnables.MultiTaskRunnable kind 1, a screenshot capture): first the capture's
     * dependencies (screenshot.CaptureDependencies), second the future of the private views'
     * rects (app.runner.ActivityTask kind 8). The captured screenshot gets those rects masked
     * before it goes to the capture's store; an error goes to the store as it is.
     */
    public ApmDatabase(screenshot.CaptureDependencies dependencies, java.util.concurrent.Future privateRects) {
        this(dependencies, privateRects, null, 1, false);
    }

    @Override
    public void y(android.graphics.Bitmap screenshot) {
        screenshot.CaptureDependencies dependencies = (screenshot.CaptureDependencies) first;
        android.graphics.Bitmap result = screenshot;
        try {
            List rects = (List) ((java.util.concurrent.Future) second).get();
            if (rects != null && !rects.isEmpty()) {
                result = screenshot.isMutable() ? screenshot : screenshot.copy(screenshot.getConfig(), true);
                android.graphics.Canvas canvas = new android.graphics.Canvas(result);
                android.graphics.Paint paint = new android.graphics.Paint();
                paint.setColor(android.graphics.Color.BLACK);
                for (Object rect : rects) {
                    canvas.drawRect((android.graphics.Rect) rect, paint);
                }
            }
        } catch (Exception e) {
            dependencies.store.b(e);
            return;
        }
        dependencies.store.y(result);
    }

    @Override
    public void b(Throwable error) {
        ((screenshot.CaptureDependencies) first).store.b(error);
    }
}
