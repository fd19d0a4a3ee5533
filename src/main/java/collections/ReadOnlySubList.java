/*
 * Random-access window onto a ReadOnlyList: index i of the window reads offset+i in the parent.
 * The bounds are fixed when the window is built.
 */
package collections;

import kotlin.jvm.internal.Intrinsics;

import app.util.SurveyCallbacks;

import com.google.android.gms.internal.measurement.N2_2;

import java.util.RandomAccess;

public final class ReadOnlySubList extends ReadOnlyList implements RandomAccess {

    public final ReadOnlyList list;
    public final int offset;
    public final int size;

    public ReadOnlySubList(ReadOnlyList list, int fromIndex, int toIndex) {
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
        this.offset = fromIndex;
        // Both indices are checked against the parent's size at construction time, before size is
        // derived from them.
        SurveyCallbacks.checkFromToIndices(fromIndex, toIndex, list.getSize());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        int currentSize = this.size;
        // Bounds come from the window's own size, not the parent's. For a window (1,3), index 1
        // reads parent element 2, and index 2 throws even if the parent has more elements.
        if (index < 0 || index >= currentSize) {
            throw new IndexOutOfBoundsException(N2_2.w(index, currentSize, "index: ", ", size: "));
        }
        return this.list.get(this.offset + index);
    }
}
