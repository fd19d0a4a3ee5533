package D8;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The global registry of library versions: c is the shared instance. */
public final class LibraryVersionRegistrar {
    public static volatile LibraryVersionRegistrar c;
    public final Set<LibraryVersion> a = new HashSet<>();

    public LibraryVersionRegistrar(int unused) {
    }

    public synchronized Set<LibraryVersion> b() {
        return Collections.unmodifiableSet(new HashSet<>(a));
    }
}
