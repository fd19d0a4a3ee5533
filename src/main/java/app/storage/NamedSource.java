/*
 * Pairs a name with a DataSource as an immutable value set once at construction.
 */
package app.storage;

import sources.DataSource;

public final class NamedSource {
    public final String name;
    public final DataSource source;
    public NamedSource(String name, DataSource source) {

        this.name = name;
        this.source = source;
    }
}
