/*
 * Supplies the group prefix and the enabled check that PrefixedKey copies into each key it builds.
 */
package app.cachekey;

import app.functions.NullaryFunction;

public interface KeyProvider {
    String getGroup();
    NullaryFunction getEnabledCheck();
}
