package app.ordering.ui;

import app.util.OrderItemScreens;
import com.torlarel.app.ordering.models.Comments;

public final class CommentsInputContent implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final Comments comments;
    public final O0.r_2 focusRequester;
    public final D4.j keyboardOptions;
    public final J0.o_2 modifier;
    public final Bj.c_2 onTextChanged;
    public final x1.x_2 textFieldValue;

    public CommentsInputContent(Comments comments, O0.r_2 focusRequester, J0.o_2 modifier, int changed1, Bj.c_2 onTextChanged, x1.x_2 textFieldValue, D4.j keyboardOptions, int changed, int kind) {
        this.kind = kind;
        this.comments = comments;
        this.focusRequester = focusRequester;
        this.modifier = modifier;
        this.$$changed1 = changed1;
        this.onTextChanged = onTextChanged;
        this.textFieldValue = textFieldValue;
        this.keyboardOptions = keyboardOptions;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                O0.r_2 focusRequester = this.focusRequester;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusRequester, "$focusRequester");
                Bj.c_2 unaryFunction = this.onTextChanged;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unaryFunction, "$onTextChanged");
                x1.x_2 textFieldValue = this.textFieldValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textFieldValue, "$textFieldValue");
                D4.j keyboardOptions = this.keyboardOptions;
                // The modifier and comments are passed without null checks, unlike the other
                // arguments.
                OrderItemScreens.showComments(this.comments, focusRequester, this.modifier, this.$$changed1, unaryFunction, textFieldValue, keyboardOptions, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                O0.r_2 focusRequester2 = this.focusRequester;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusRequester2, "$focusRequester");
                Bj.c_2 unaryFunction2 = this.onTextChanged;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unaryFunction2, "$onTextChanged");
                x1.x_2 textFieldValue2 = this.textFieldValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textFieldValue2, "$textFieldValue");
                D4.j keyboardOptions2 = this.keyboardOptions;
                OrderItemScreens.showComments(this.comments, focusRequester2, this.modifier, this.$$changed1, unaryFunction2, textFieldValue2, keyboardOptions2, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }

    // Every kind shows the same content
    public final int kind;
}
