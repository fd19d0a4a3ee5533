package drawing;

import paint.PaintConfig;

/**
 * A draw pass: the context it draws in.
 */
public final class ScopeEvent {
    /** The surface drawn on and the paint used. */
    public static final class DrawContext {
        private final Object surface;
        public final PaintConfig paintConfig;

        public DrawContext(Object surface, PaintConfig paintConfig) {
            this.surface = surface;
            this.paintConfig = paintConfig;
        }

        public Object surface() {
            return this.surface;
        }
    }

    private final DrawContext context;

    public ScopeEvent(DrawContext context) {
        this.context = context;
    }

    public DrawContext drawContext() {
        return this.context;
    }
}
