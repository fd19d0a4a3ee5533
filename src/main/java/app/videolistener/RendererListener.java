package app.videolistener;

/** Listens to a renderer. */
public class RendererListener {
    public final Object renderer;

    public RendererListener(Object renderer) {
        this.renderer = renderer;
    }
}
