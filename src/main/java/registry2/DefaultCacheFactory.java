/*
 * Zero-argument supplier that calls SdkCore.createWebViewExecutor on every invoke; the shared
 * INSTANCE is the one handed to LazyFactory.lazy.
 */
package registry2;

import app.components.SdkCore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultCacheFactory extends Lambda implements Function0 {

    public static final DefaultCacheFactory INSTANCE = new DefaultCacheFactory(0);


    @Override
    public final Object invoke() {
        return SdkCore.createWebViewExecutor();
    }

    public DefaultCacheFactory(int arity) {
        super(arity);
    }
}
