/*
 * Builds a lowercase cache key from a provider's group, an event name and a group argument, and
 * keeps the provider's enabled check beside it with a count fixed at one.
 */
package app.cachekey;

import kotlin.jvm.internal.Intrinsics;

import app.functions.NullaryFunction;

import java.util.Arrays;
import java.util.Locale;

public final class PrefixedKey {
    public final String key;
    public final int count;
    public final NullaryFunction enabled;

    public PrefixedKey(KeyProvider provider, String group, String eventName) {
        // The order is provider group, then eventName, then the group argument: provider "Net",
        // group "Main" and event "Open" give "Net_Open_Main", which becomes "net_open_main" after
        // lowering; Locale.ROOT keeps this independent of the device locale.
        String format = String.format("%s_%s_%s", Arrays.copyOf(new Object[]{provider.getGroup(), eventName, group}, 3));
        var str = format.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        this.key = str;
        this.count = 1;
        this.enabled = provider.getEnabledCheck();
    }

    @Override
    public final String toString() {
        return String.format("(key -> %s, count -> %d)", Arrays.copyOf(new Object[]{this.key, this.count}, 2));
    }
}
