package G1;

/**
 * The draw block that fills a path with a brush (from app.chat.sync.LambdaDispatcher kind 16):
 * kind 13 the path of a generic outline (Q0.GenericOutline) when the border fills it, kind 14 a round-rect
 * border's path (Q0.AndroidPath).
 */
public final class b_2 implements Bj.c_2 {
    public final Object path;
    public final int kind;
    public final Q0.U_2 brush;

    public b_2(Object path, int kind, Q0.U_2 brush) {
        this.path = path;
        this.kind = kind;
        this.brush = brush;
    }

    @Override
    public Object a(Object drawScope) {
        Q0.Path fillPath = kind == 13 ? ((Q0.GenericOutline) path).a : (Q0.Path) path;
        c0.DrawBlocks.canvas(drawScope).drawPath(((Q0.AndroidPath) fillPath).a, c0.DrawBlocks.paint(brush, null, null));
        return kotlin.Unit.INSTANCE;
    }
}
