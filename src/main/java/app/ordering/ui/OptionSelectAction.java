/*
 * Single-argument callback that forwards a chosen Option to the view model's selectOption,
 * together with the Section captured at construction. Every kind throws on a null option before
 * reaching the view model, and every kind returns Unit.
 */
package app.ordering.ui;

import com.torlarel.app.ordering.models.Option;
import com.torlarel.app.ordering.models.Section;

import com.torlarel.app.ordering.OrderingViewModel;

public final class OptionSelectAction implements app.functions.UnaryFunction {
    public final OrderingViewModel viewModel;
    public final Section section;

    public OptionSelectAction(OrderingViewModel viewModel, Section section, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.section = section;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // The cast comes before the null check, so a non-Option argument fails with
        // ClassCastException rather than the null-parameter error.
        Option option = (Option) value;
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(option, "it");
                this.viewModel.selectOption(this.section, option);
                return kotlin.Unit.INSTANCE;
            default:
                OrderingViewModel viewModel = this.viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(option, "option");
                viewModel.selectOption(this.section, option);
                return kotlin.Unit.INSTANCE;
        }
    }

    // Kinds differ only in the name used by the null check
    public final int kind;
}
