/*
 * Gives a ShapeDrawable a vertical five-color linear gradient that is rebuilt for each size.
 */
package app.shape;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    public final int color0;
    public final int color1;
    public final int color2;
    public final int color3;
    public final int color4;

    public GradientShaderFactory(int color0, int color1, int color2, int color3, int color4) {
        this.color0 = color0;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
    }

    @Override // android.graphics.drawable.ShapeDrawable.ShaderFactory
    public final Shader resize(int width, int height) {
        float f = width / 2.0f;
        int[] colors = {this.color0, this.color1, this.color2, this.color3, this.color4};
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        return new LinearGradient(f, 0.0f, f, height, colors, new float[]{0.0f, 0.2f, 0.5f, 0.8f, 1.0f}, tileMode);
    }
}
