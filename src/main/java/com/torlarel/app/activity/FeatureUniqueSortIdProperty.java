/*
 * Kotlin property reference for Feature's int uniqueSortId, shared as the PROPERTY instance;
 * SortIdFunction reads sort keys through it in mode 0.
 */
package com.torlarel.app.activity;

import com.torlarel.app.model.Feature;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to {@link Feature#getUniqueSortId()}.
 */
public final class FeatureUniqueSortIdProperty extends PropertyReference1Impl {

    // ---- Fields ----

    public static final FeatureUniqueSortIdProperty PROPERTY = new FeatureUniqueSortIdProperty(Feature.class, "uniqueSortId", "getUniqueSortId()I", 0);

    // ---- Construction ----

    public FeatureUniqueSortIdProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    // ---- Behavior ----

    @Override
    public final Object get(Object obj) {
        // Any object other than a Feature throws ClassCastException; the int is boxed because the
        // reference returns Object.
        return Integer.valueOf(((Feature) obj).getUniqueSortId());
    }
}
