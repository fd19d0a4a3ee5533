package Q0;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * A path over android.graphics.Path (Compose's AndroidPath, from
 * app.chat.sync.LambdaDispatcher kinds 11 and 16): c() clears it, b(first, second, op) sets it to
 * the combination of two paths (op 0 difference, 1 intersect, 2 union, 3 xor, 4 reverse
 * difference, as Compose's PathOperation numbers them) and tells whether that worked, a() is its
 * bounds.
 */
public final class AndroidPath implements Q0.Path {
    public final Path a;

    public AndroidPath() {
        this(new Path());
    }

    public AndroidPath(Path path) {
        this.a = path;
    }

    public void c() {
        a.reset();
    }

    public boolean b(Q0.Path first, Q0.Path second, int op) {
        Path.Op mode;
        switch (op) {
            case 0:
                mode = Path.Op.DIFFERENCE;
                break;
            case 1:
                mode = Path.Op.INTERSECT;
                break;
            case 4:
                mode = Path.Op.REVERSE_DIFFERENCE;
                break;
            case 2:
                mode = Path.Op.UNION;
                break;
            default:
                mode = Path.Op.XOR;
                break;
        }
        return a.op(((AndroidPath) first).a, ((AndroidPath) second).a, mode);
    }

    @Override
    public P0.d_2 a() {
        RectF bounds = new RectF();
        a.computeBounds(bounds, true);
        return new P0.d_2(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
