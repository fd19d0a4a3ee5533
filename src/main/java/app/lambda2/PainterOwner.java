package app.lambda2;

import render.DrawListener;

/**
 * Owns a painter and the listener told about its draws (null when nobody listens).
 */
public final class PainterOwner {
    public DrawListener listener;

    public PainterOwner(DrawListener listener) {
        this.listener = listener;
    }
}
