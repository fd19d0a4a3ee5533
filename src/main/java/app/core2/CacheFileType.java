package app.core2;

/**
 * The kinds of file an animation download is cached as (Lottie's network cache): the final
 * extension, and the temporary one a file carries while it is being written.
 */
public enum CacheFileType {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;

    CacheFileType(String extension) {
        this.extension = extension;
    }

    public String tempExtension() {
        return ".temp" + extension;
    }

    @Override
    public String toString() {
        return extension;
    }
}
