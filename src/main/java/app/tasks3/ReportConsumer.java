package app.tasks3;

import android.graphics.Bitmap;

import bugreport.ui2.ReproStepPreviewFragment;
import io.reactivex.functions.Consumer;

/**
 * As used by its callers: kind 29, the repro step preview shows the loaded screenshot.
 */
public final class ReportConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public ReportConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object bitmap) {
        ((ReproStepPreviewFragment) target).stepPreview.setImageBitmap((Bitmap) bitmap);
    }
}
