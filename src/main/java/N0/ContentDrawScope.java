package N0;

/**
 * Project class (Compose's content draw scope); the draw blocks receive it.
 * Its draw-cache role (Compose's CacheDrawScope, from app.chat.sync.LambdaDispatcher
 * kind 16, the border's cache block): a what the cache is built for (size, layout direction),
 * density the density it converts dp with (c() its pixels per dp), a(block) sets the block that
 * draws with the cached values and returns it as the draw result.
 */
public class ContentDrawScope implements D1.b_2 {
    /** A draw result (Compose's DrawResult): block draws the content. */
    public static final class DrawResult {
        public final Bj.c_2 block;

        public DrawResult(Bj.c_2 block) {
            this.block = block;
        }
    }

    public BuildDrawCacheParams a;
    public D1.b_2 density;
    public DrawResult drawResult;

    @Override
    public float c() {
        return density == null ? 1.0f : density.c();
    }

    public DrawResult a(Bj.c_2 block) {
        drawResult = new DrawResult(block);
        return drawResult;
    }
}
