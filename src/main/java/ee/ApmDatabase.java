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
public final class ApmDatabase implements DialogCallback {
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
}
