package app.util;

/** Packs an offset (x float bits high, y float bits low), as Compose packs Offset. */
public final class SizeFactory {
    private SizeFactory() {
    }

    public static long pack(float x, float y) {
        return app.composebridge.SelectionValues.packOffset(x, y);
    }
}
