package H0;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The reads recorded for one kind of observed scope (the scope map inside Compose's
 * snapshot-state observer, from app.chat.sync.LambdaDispatcher kind 4): b is the scope
 * being observed now, d the token of the current pass, c that scope's reads (value -> token), f all
 * scopes' reads, and valueToScopes which scopes read each value, so a change to a value finds the
 * scopes to invalidate.
 */
public final class ObservedScopeMap {
    public Object b;
    public Y.ObjectIntMap c;
    public int d;
    public final ScopeReads f = new ScopeReads();
    public final Map<Object, Set<Object>> valueToScopes = new HashMap<>();

    /** Scope -> its reads; i(scope, reads) stores them. */
    public static final class ScopeReads extends HashMap<Object, Y.ObjectIntMap> {
        public void i(Object scope, Y.ObjectIntMap reads) {
            put(scope, reads);
        }
    }

    /** Records that scope read value during the pass with the given token. */
    public void c(Object value, int token, Object scope, Y.ObjectIntMap reads) {
        int previous = reads.putToken(value, token);
        if (previous == -1) {
            Set<Object> scopes = valueToScopes.get(value);
            if (scopes == null) {
                scopes = new HashSet<>();
                valueToScopes.put(value, scopes);
            }
            scopes.add(scope);
        }
    }

    /** The scopes that read value, for invalidation when it changes. */
    public Set<Object> scopesReading(Object value) {
        Set<Object> scopes = valueToScopes.get(value);
        return scopes == null ? new HashSet<>() : scopes;
    }
}
