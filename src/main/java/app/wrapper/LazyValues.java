/*
 * Holds two shared SafeLazy values, each built once in the static initializer by LazyFactory from
 * a DefaultValueSupplier constant.
 */
package app.wrapper;

import app.util.LazyFactory;

import instabug.util.SafeLazy;

public abstract class LazyValues {
    public static final SafeLazy lazyPrimary;
    public static final SafeLazy lazySecondary;


    static {
        lazyPrimary = LazyFactory.create(DefaultValueSupplier.SIZES_LARGE);
        LazyFactory.create(DefaultValueSupplier.SIZE_DEFAULTS);
        lazySecondary = LazyFactory.create(DefaultValueSupplier.SIZE_LEVELS);
    }

}
