package updates;

import android.view.View;

import bugreport.ui2.ReproStepPreviewFragment;
import io.reactivex.functions.Consumer;

/**
 * As used by its callers: kind 14, the repro step preview's load ended: its progress bar hides
 * and its image shows.
 */
public final class ViewUpdater implements Consumer {
    public final int kind;
    public final Object target;

    public ViewUpdater(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object result) {
        ReproStepPreviewFragment preview = (ReproStepPreviewFragment) target;
        preview.progressBar.setVisibility(View.GONE);
        preview.stepPreview.setVisibility(View.VISIBLE);
    }
}
