package layouting;

/**
 * A typeface to resolve: the family, weight, style, synthesis and the loader's cache key.
 */
public final class LayoutRequest {
    public final Object family;
    public final Object weight;
    public final Object style;
    public final Object synthesis;
    public final Object cacheKey;

    public LayoutRequest(Object family, Object weight, Object style, Object synthesis, Object cacheKey) {
        this.family = family;
        this.weight = weight;
        this.style = style;
        this.synthesis = synthesis;
        this.cacheKey = cacheKey;
    }
}
