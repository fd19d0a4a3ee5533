package c0;

/**
 * The draw block of a border with nothing to draw (from app.chat.sync.LambdaDispatcher kind 16):
 * c draws the content only; this project's content draw scopes hold no content of their own, so
 * nothing is drawn.
 */
public final class ContentOnlyBorderDraw implements Bj.c_2 {
    public static final ContentOnlyBorderDraw c = new ContentOnlyBorderDraw();

    private ContentOnlyBorderDraw() {
    }

    @Override
    public Object a(Object drawScope) {
        return kotlin.Unit.INSTANCE;
    }
}
