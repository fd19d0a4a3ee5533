package app.core2;

/**
 * How a downloaded animation is packed (plain JSON, a zip archive, or gzip); each maps to the
 * cache file type it is stored as.
 */
public enum ArchiveType {
    JSON,
    ZIP,
    GZIP;

    public CacheFileType toCacheFileType() {
        return CacheFileType.valueOf(name());
    }
}
