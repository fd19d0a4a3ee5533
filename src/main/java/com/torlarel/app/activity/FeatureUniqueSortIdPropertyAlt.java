/*
 * Second Kotlin property reference for Feature's int uniqueSortId, shared as PROPERTY;
 * SortIdFunction reads through it for every mode other than 0.
 */
package com.torlarel.app.activity;

import com.torlarel.app.model.Feature;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to {@link Feature#getUniqueSortId()}.
 */
public final class FeatureUniqueSortIdPropertyAlt extends PropertyReference1Impl {

    // ---- Fields ----

    public static final FeatureUniqueSortIdPropertyAlt PROPERTY = new FeatureUniqueSortIdPropertyAlt(Feature.class, "uniqueSortId", "getUniqueSortId()I", 0);

    // ---- Construction ----

    public FeatureUniqueSortIdPropertyAlt(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    // ---- Behavior ----

    @Override
    public final Object get(Object obj) {
        // A non-Feature argument throws ClassCastException; the int is boxed to fit the Object
        // return type.
        return Integer.valueOf(((Feature) obj).getUniqueSortId());
    }
}
