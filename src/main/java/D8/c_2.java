package D8;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The global registry of library versions (shrunk name): c is the shared instance. */
public final class c_2 {
    public static volatile c_2 c;
    public final Set<LibraryVersion> a = new HashSet<>();

    public c_2(int unused) {
    }

    public synchronized Set<LibraryVersion> b() {
        return Collections.unmodifiableSet(new HashSet<>(a));
    }
}
