package Q0;

import androidx.compose.ui.graphics.Shape;

/**
 * The layer properties of a graphics-layer modifier node (from
 * app.chat.sync.LambdaDispatcher kind 6, which copies them into a Q0.ReusableGraphicsLayerScope scope): M scaleX, Q scaleY,
 * V alpha, W translationX, X translationY, Y shadow elevation, Z rotationX, z0 rotationY, A0
 * rotationZ, B0 camera distance, C0 transform origin, D0 shape, E0 clip, F0 ambient and G0 spot
 * shadow colors, H0 compositing strategy.
 */
public final class GraphicsLayerProperties {
    public float M = 1.0f;
    public float Q = 1.0f;
    public float V = 1.0f;
    public float W;
    public float X;
    public float Y;
    public float Z;
    public float z0;
    public float A0;
    public float B0 = 8.0f;
    public long C0;
    public Shape D0;
    public boolean E0;
    public long F0;
    public long G0;
    public int H0;
}
