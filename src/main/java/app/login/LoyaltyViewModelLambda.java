/*
 * Supplies, each time it is invoked, one view-model part of the activity hosting a LoginFragment,
 * with the part chosen by kind. Each branch calls requireActivity, so invoking it while detached
 * throws IllegalStateException.
 */
package app.login;

public final class LoyaltyViewModelLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final LoginFragment fragment;

    public LoyaltyViewModelLambda(LoginFragment fragment, int kind) {
        // An arity of 0 matches Function0, which takes no arguments.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Index 0 is the activity's view-model store, 1 its creation extras, anything else
                // its default factory.
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
