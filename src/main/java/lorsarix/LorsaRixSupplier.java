/*
 * Zero-argument supplier whose type code picks what invoke returns: the hangs config store, the
 * config, a PrefsFactory object, a new AtomicBoolean set to false, or, for any other code, a new
 * AtomicLong at 0. The five static instances fix codes 0 to 4 for use with LazyFactory.lazy.
 */
package lorsarix;

import app.cache.InstanceCache;

import repro.config.ConfigStore;

import app.di.ServiceLocator;

import app.providers.PrefsFactory;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LorsaRixSupplier extends Lambda implements Function0 {

    public static final LorsaRixSupplier dataProvider = new LorsaRixSupplier(0, 0);
    public static final LorsaRixSupplier featureProvider = new LorsaRixSupplier(0, 1);
    public static final LorsaRixSupplier reportProvider = new LorsaRixSupplier(0, 2);
    public static final LorsaRixSupplier booleanProvider = new LorsaRixSupplier(0, 3);
    public static final LorsaRixSupplier longProvider = new LorsaRixSupplier(0, 4);
    public final int type;



    public LorsaRixSupplier(int arity, int type) {
        super(arity);
        this.type = type;
    }


    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return (ConfigStore) InstanceCache.hangsConfigLazy.getValue();
            case 1:
                InstanceCache instance = InstanceCache.INSTANCE;
                return InstanceCache.getConfig();
            case 2:
                ServiceLocator instance2 = ServiceLocator.instance;
                return PrefsFactory.create();
            // Codes 3 and 4 create a fresh object per call, so no two calls share a flag or
            // counter; any unknown code also yields a counter.
            case 3:
                return new AtomicBoolean(false);
            default:
                return new AtomicLong(0L);
        }
    }
}
