package app.overrides;

import java.util.HashMap;

/** The texts the app set in place of the SDK's own, by app.wrapper.StringKey. */
public final class OverrideStore {
    public final HashMap values = new HashMap();
}
