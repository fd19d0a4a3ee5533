package G0;

import android.graphics.RectF;

import kotlin.jvm.functions.Function2;

/** Kotlin's (RectF, RectF) -> Boolean: whether a segment's box counts as inside an area. */
public interface DrawListener extends Function2<RectF, RectF, Boolean> {
    default Boolean test(RectF segment, RectF area) {
        return invoke(segment, area);
    }
}
