package app.ordering.ui;

public final class QuantityChangeAction implements Bj.a_2 {
    public final Bj.c_2 onQuantityChange;
    public final int quantity;

    public QuantityChangeAction(Bj.c_2 onQuantityChange, int quantity, int kind) {
        this.kind = kind;
        this.onQuantityChange = onQuantityChange;
        this.quantity = quantity;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                Bj.c_2 onQuantityChange = this.onQuantityChange;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onQuantityChange, "$onQuantityChange");
                onQuantityChange.a(this.quantity - 1);
                return kotlin.Unit.INSTANCE;
            default:
                Bj.c_2 onQuantityChange2 = this.onQuantityChange;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onQuantityChange2, "$onQuantityChange");
                onQuantityChange2.a(this.quantity + 1);
                return kotlin.Unit.INSTANCE;
        }
    }

    // 0 decreases the quantity, any other kind increases it
    public final int kind;
}
