package app.metadata;

import java.nio.ByteBuffer;

/**
 * The root table of a font's emoji metadata (a FlatBuffers table): the buffer, the table's
 * position in it, and where its vtable starts and how long it is.
 */
public final class MetadataTable {
    public ByteBuffer buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;
}
