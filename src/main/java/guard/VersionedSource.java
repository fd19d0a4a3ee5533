package guard;

import java.util.Locale;

/** Names the rate-limit state of a sessions API version (preference key prefix). */
public final class VersionedSource {
    public final SessionVersion version;
    public final String key;

    public VersionedSource(SessionVersion version) {
        this.version = version;
        this.key = version.name().toLowerCase(Locale.ROOT);
    }
}
