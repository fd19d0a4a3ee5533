// Stand-in for Coil 3's DataSource (coil3.decode; not on this class path): where a fetched image
// came from.
package u4;

public enum SourceKind {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK
}
