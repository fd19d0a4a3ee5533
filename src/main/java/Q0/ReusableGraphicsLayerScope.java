package Q0;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/**
 * The reusable graphics-layer scope a layer block writes into (from
 * app.chat.sync.LambdaDispatcher kinds 5 and 6, the layer blocks of the graphics-layer and shadow
 * modifiers). Each property change sets its bit in a, so the layer only updates what changed:
 * scaleX 1 (g), scaleY 2 (h), alpha 4 (a), translationX 8 (e), translationY 16 (f), shadow
 * elevation 32 (j), ambient shadow color 64 (b), spot shadow color 128 (l), rotationX 256 (E),
 * rotationY 512 (H), rotationZ 1024 (f), camera distance 2048 (L), transform origin 4096 (m), shape
 * 8192 (k), clip 16384 (d), compositing strategy 32768 (W).
 */
public final class ReusableGraphicsLayerScope {
    public int a;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float alpha = 1.0f;
    public float e;
    public float f;
    public float shadowElevation;
    public long ambientShadowColor;
    public long spotShadowColor;
    public float E;
    public float H;
    public float rotationZ;
    public float L = 8.0f;
    public long transformOrigin;
    public Shape shape = RectangleShapeKt.getRectangleShape();
    public boolean clip;
    public int W;
    /** The density the layer block converts dp values with. */
    public D1.b_2 Y;

    public void g(float value) {
        if (scaleX != value) {
            a |= 1;
            scaleX = value;
        }
    }

    public void h(float value) {
        if (scaleY != value) {
            a |= 2;
            scaleY = value;
        }
    }

    public void a(float value) {
        if (alpha != value) {
            a |= 4;
            alpha = value;
        }
    }

    public void j(float value) {
        if (shadowElevation != value) {
            a |= 32;
            shadowElevation = value;
        }
    }

    public void b(long color) {
        if (ambientShadowColor != color) {
            a |= 64;
            ambientShadowColor = color;
        }
    }

    public void l(long color) {
        if (spotShadowColor != color) {
            a |= 128;
            spotShadowColor = color;
        }
    }

    public void f(float value) {
        if (rotationZ != value) {
            a |= 1024;
            rotationZ = value;
        }
    }

    public void m(long origin) {
        if (transformOrigin != origin) {
            a |= 4096;
            transformOrigin = origin;
        }
    }

    public void k(Shape value) {
        if (!shape.equals(value)) {
            a |= 8192;
            shape = value;
        }
    }

    public void d(boolean value) {
        if (clip != value) {
            a |= 16384;
            clip = value;
        }
    }
}
