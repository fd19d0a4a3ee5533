package app.render;

import android.content.Context;

/* As used by app.bridge.MultiplexHandler kind 2 (the image loader's request service: load options from a request). */
/** What the request service is built for: the image loader's application context. */
public final class RenderContext {
    public final Context context;

    public RenderContext(Context context) {
        this.context = context;
    }
}
