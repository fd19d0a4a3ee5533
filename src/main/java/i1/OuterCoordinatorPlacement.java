package i1;

/**
 * Project class: where a layout node's outer coordinator is placed: E0 its layer
 * block (null for none), F0 the position (packed IntOffset), G0 the z-index.
 */
public class OuterCoordinatorPlacement {
    public Bj.c_2 E0;
    public long F0;
    public float G0;
}
