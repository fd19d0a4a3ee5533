package app.login;

/**
 * Lazily supplies a view-model factory or value; kind selects which of three accessors is used.
 */
public final class LoyaltyViewModelLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final LoginFragment fragment;

    public LoyaltyViewModelLambda(LoginFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Index 0 uses Z, 1 uses H, anything else uses G.
                return fragment.e1().Z();
            case 1:
                return fragment.e1().H();
            default:
                return fragment.e1().G();
        }
    }
}
