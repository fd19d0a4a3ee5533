/*
 * A zero-argument function object that returns one of two singletons when invoked, chosen by the
 * variant fixed at construction. FIRST and SECOND are the two preset instances handed to the lazy
 * factory.
 */
package app.settings;

import app.session2.ActionClickListener2;
import session.ServiceRegistry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigSource extends Lambda implements Function0 {
    public static final ConfigSource FIRST = new ConfigSource(0, 0);
    public static final ConfigSource SECOND = new ConfigSource(0, 1);
    // 0 supplies the flag reader, any other value the sessions' stitching settings
    public final int variant;

    public ConfigSource(int arity, int variant) {
        // The arity passed up is 0, which matches invoke taking no parameters.
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                ServiceRegistry locator = ServiceRegistry.INSTANCE;
                return FlagReader.INSTANCE;
            }
            default: {
                ServiceRegistry locator = ServiceRegistry.INSTANCE;
                return ActionClickListener2.INSTANCE;
            }
        }
    }
}
