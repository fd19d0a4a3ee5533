package o6;

import android.content.Context;

import Gf.ProviderResult;

/**
 * A version policy (shrunk name): picks the local or remote version of a named module.
 */
public interface ResultProvider {
    ProviderResult b(Context context, String name, ContextLookup provider);
}
