package widget;

import java.nio.ByteBuffer;

/** A table in the emoji metadata flatbuffer: its buffer and start position; fieldOffset reads the vtable. */
public final class ScreenFragment {
    public final Object buffer;
    public final int position;
    private final int vtableStart;
    private final int vtableSize;

    public ScreenFragment(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
        this.vtableStart = position - buffer.getInt(position);
        this.vtableSize = buffer.getShort(vtableStart);
    }

    /** The offset of a field from the table start, or 0 when the field is absent. */
    public int fieldOffset(int vtableOffset) {
        if (vtableOffset < vtableSize) {
            return ((ByteBuffer) buffer).getShort(vtableStart + vtableOffset);
        }
        return 0;
    }
}
