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
                Cj.l_2.g(onQuantityChange, "$onQuantityChange");
                onQuantityChange.a(this.quantity - 1);
                return nj.r_2.a;
            default:
                Bj.c_2 onQuantityChange2 = this.onQuantityChange;
                Cj.l_2.g(onQuantityChange2, "$onQuantityChange");
                onQuantityChange2.a(this.quantity + 1);
                return nj.r_2.a;
        }
    }

    // 0 decreases the quantity, any other kind increases it
    public final int kind;
}
