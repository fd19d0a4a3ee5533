package zip;

/**
 * Where a zip file's central directory lies, as its end-of-central-directory record gives it.
 */
public final class ZipEndRecord {
    public long centralDirectoryOffset;
    public long centralDirectorySize;
}
