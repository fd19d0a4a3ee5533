/*
 * Kotlin zero-argument lambda whose single class serves three shared instances. The factory code
 * stored at construction selects the result: a new DropdownClickListener, a new AppEventReceiver,
 * or a small set of integers.
 */
package app.receiver;

import android.os.Build;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ObjectSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ObjectSupplier FIRST_SUPPLIER = new ObjectSupplier(0, 0);

    public static final ObjectSupplier SECOND_SUPPLIER = new ObjectSupplier(0, 1);

    public static final ObjectSupplier SET_SUPPLIER = new ObjectSupplier(0, 2);

    public final int setA;

    public ObjectSupplier(int arity, int factory) {
        super(arity);
        this.setA = factory;
    }


    @Override
    public final Object invoke() {
        switch (this.setA) {
        case 0:
            return new DropdownClickListener();

        case 1:
            return new AppEventReceiver();

        default:
            // Every code other than 0 or 1 lands here. The set always holds 12 and gains 16 only
            // on API level M or later, so it has one or two elements in insertion order.
            Set set = new LinkedHashSet();
            int b = Build.VERSION.SDK_INT;
            set.add(12);
            if (b >= Build.VERSION_CODES.M) {
                set.add(16);
            }
            return set;
        }
    }
}
