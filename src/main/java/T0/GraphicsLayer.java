package T0;

/**
 * A graphics layer's drawing state (Compose's GraphicsLayer, from
 * app.chat.sync.LambdaDispatcher kind 11, its draw-with-clip block): d is the draw block, l the
 * outline path to clip to (null when the outline is not a path), n whether the layer clips and v
 * whether the clip is by that path.
 */
public final class GraphicsLayer {
    public kotlin.jvm.internal.Lambda d;
    public Q0.AndroidPath l;
    public boolean n;
    public boolean v;

    public GraphicsLayer(kotlin.jvm.internal.Lambda drawBlock) {
        this.d = drawBlock;
    }
}
