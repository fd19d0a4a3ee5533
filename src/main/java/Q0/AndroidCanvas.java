package Q0;

import android.graphics.Canvas;
import android.graphics.Region;

/**
 * A drawing canvas over android.graphics.Canvas (Compose's AndroidCanvas,
 * from app.chat.sync.LambdaDispatcher kinds 11 and 16): o() saves, n() restores, a(path, op) clips
 * to a path (op 0 difference, 1 intersect, as Compose's ClipOp numbers them).
 */
public final class AndroidCanvas {
    public final Canvas a;

    public AndroidCanvas(Canvas a) {
        this.a = a;
    }

    public void o() {
        a.save();
    }

    public void n() {
        a.restore();
    }

    public void a(Path path, int clipOp) {
        android.graphics.Path androidPath = ((AndroidPath) path).a;
        if (clipOp == 0) {
            a.clipOutPath(androidPath);
        } else {
            a.clipPath(androidPath);
        }
    }
}
