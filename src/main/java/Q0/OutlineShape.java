package Q0;

/**
 * A shape as the shrunk draw code calls it (Compose's Shape: c(size, layoutDirection, density) is
 * its createOutline): the background node's (c0.BackgroundNode) and the border node's (c0.BorderNode) shape.
 */
public interface OutlineShape {
    Outline c(long size, androidx.compose.ui.unit.LayoutDirection layoutDirection, D1.b_2 density);
}
