/*
 * Supplies Kotlin's shared empty list on every call, never a new list.
 */
package com.torlarel.app.activity;

import kotlin.collections.EmptyList;

import java.util.function.Supplier;

public final class UnitSupplier implements Supplier {
    @Override
    public final Object get() {
        return EmptyList.INSTANCE;
    }
}
