package resolver;

import android.content.Context;

/**
 * As seen from its implementer (app.wrapper.ConfigTask): resolves an integer setting by name,
 * getFallback giving the value used when none is set.
 */
public interface ValueResolver {
    int getValue(Context context, String name);

    int getFallback(Context context, String name, boolean orientationDependent);
}
