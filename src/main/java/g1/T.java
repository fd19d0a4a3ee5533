package g1;

/**
 * Project class (shrunk name of Compose's Placeable): c its measured size (packed IntSize), e the
 * offset between its apparent and real position (packed IntOffset); V(position, zIndex,
 * layerBlock) places it.
 */
public class T {
    public long c;
    public long e;
    public long placedPosition;
    public float zIndex;
    public Bj.c_2 layerBlock;
    public boolean placedUnderMotionFrameOfReference;

    public void V(long position, float zIndex, Bj.c_2 layerBlock) {
        this.placedPosition = position;
        this.zIndex = zIndex;
        this.layerBlock = layerBlock;
    }
}
