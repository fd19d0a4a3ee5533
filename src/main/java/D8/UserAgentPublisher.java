/*
 * Builds a user-agent string from a fixed part, joined once from the libraries given at
 * construction, plus the registrar's current libraries, read again on every call.
 */
package D8;

import java.util.Iterator;
import java.util.Set;

/** Publishes the user agent: "name/version" of every known library, space separated. */
public final class UserAgentPublisher {
    public final String a;
    public final LibraryVersionRegistrar b;

    public UserAgentPublisher(Set libraryVersions, LibraryVersionRegistrar registrar) {
        this.a = join(libraryVersions);
        this.b = registrar;
    }

    public String getUserAgent() {
        Set registered = b.b();
        // With nothing registered the fixed part is returned alone, with no trailing space; fixed
        // "a/1" and registered {b/2} give "a/1 b/2".
        if (registered.isEmpty()) {
            return a;
        }
        return a + " " + join(registered);
    }

    private static String join(Set versions) {
        StringBuilder sb = new StringBuilder();
        Iterator it = versions.iterator();
        while (it.hasNext()) {
            LibraryVersion version = (LibraryVersion) it.next();
            sb.append(version.a()).append('/').append(version.b());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
