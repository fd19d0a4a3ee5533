/*
 * Draws its layers turned 180 degrees, pivoting on the centre of the base drawable's bounds size.
 */
package instabug.util;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class RotatedLayerDrawable extends LayerDrawable {
    public final Drawable base;

    public RotatedLayerDrawable(Drawable[] drawableArr, Drawable drawable) {
        super(drawableArr);
        this.base = drawable;
    }

    @Override
    public final void draw(Canvas canvas) {
        // Save and restore confine the rotation to these layers; base bounds of 100x40 pivot at
        // (50, 20).
        canvas.save();
        Drawable drawable = this.base;
        canvas.rotate(180.0f, ((float) drawable.getBounds().width()) / 2.0f, ((float) drawable.getBounds().height()) / 2.0f);
        super.draw(canvas);
        canvas.restore();
    }
}
