package app.lambda2;

import java.util.List;

/**
 * Project class (after Compose's scroll observation scope): a the semantics node id, b
 * all scopes, c and d the last horizontal and vertical scroll values, e and f the axes.
 */
public class ScrollObservationScope {
    public final int a;
    public final List b;
    public Float c;
    public Float d;
    public p1.ScrollAxisRange e;
    public p1.ScrollAxisRange f;

    public ScrollObservationScope(int semanticsNodeId, List allScopes, Float oldXValue, Float oldYValue, p1.ScrollAxisRange horizontal, p1.ScrollAxisRange vertical) {
        this.a = semanticsNodeId;
        this.b = allScopes;
        this.c = oldXValue;
        this.d = oldYValue;
        this.e = horizontal;
        this.f = vertical;
    }
}
