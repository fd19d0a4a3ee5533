/*
 * Holds a LinkedHashMap of entries in a final field that the constructor sets once.
 */
package app.wrapper;

import java.util.LinkedHashMap;

public final class SessionConfig {

    public final LinkedHashMap entries;

    public SessionConfig(LinkedHashMap entries) {
        this.entries = entries;
    }
}
