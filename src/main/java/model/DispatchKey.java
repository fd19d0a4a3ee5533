/*
 * Compares and hashes by name alone, so keys with equal names act as the same map key.
 */
package model;

/** Names a serial dispatch queue of executors.TaskDispatcher. */
public final class DispatchKey {
    public final String name;

    public DispatchKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        // name must be non-null, since equals and hashCode both call methods on it.
        return other instanceof DispatchKey && ((DispatchKey) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
