/*
 * Compose content function that re-renders the comments input through
 * OrderItemScreens.showComments using values captured at construction. It holds the comment model,
 * focus requester, modifier, text value, change callback and keyboard options. It also holds two
 * separate changed ints: $$changed1 is passed as a plain argument, while $$changed goes through
 * updateChangedFlags with bit 0 set.
 */
package app.ordering.ui;

import app.util.OrderItemScreens;
import com.torlarel.app.ordering.models.Comments;

public final class CommentsInputContent implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final Comments comments;
    public final androidx.compose.ui.focus.FocusRequester focusRequester;
    public final D4.j keyboardOptions;
    public final Object modifier;
    public final kotlin.jvm.functions.Function1 onTextChanged;
    public final androidx.compose.ui.text.input.TextFieldValue textFieldValue;

    /**
     * The argument order differs from the field order: changed1 sits between modifier and
     * onTextChanged, and kind comes last. The three int parameters cannot be told apart by type,
     * so callers must keep this order.
     */
    public CommentsInputContent(Comments comments, androidx.compose.ui.focus.FocusRequester focusRequester, Object modifier, int changed1, kotlin.jvm.functions.Function1 onTextChanged, androidx.compose.ui.text.input.TextFieldValue textFieldValue, D4.j keyboardOptions, int changed, int kind) {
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
                androidx.compose.ui.focus.FocusRequester focusRequester = this.focusRequester;
                // focusRequester, onTextChanged and textFieldValue are null-checked before the
                // call, while comments, modifier and keyboardOptions reach showComments as they
                // are, null included.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusRequester, "$focusRequester");
                kotlin.jvm.functions.Function1 unaryFunction = this.onTextChanged;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unaryFunction, "$onTextChanged");
                androidx.compose.ui.text.input.TextFieldValue textFieldValue = this.textFieldValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textFieldValue, "$textFieldValue");
                D4.j keyboardOptions = this.keyboardOptions;
                // $$changed1 goes through untouched, while $$changed is updated and gets bit 0
                // set, so swapping the two ints changes what showComments receives.
                OrderItemScreens.showComments(this.comments, focusRequester, this.modifier, this.$$changed1, unaryFunction, textFieldValue, keyboardOptions, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                androidx.compose.ui.focus.FocusRequester focusRequester2 = this.focusRequester;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusRequester2, "$focusRequester");
                kotlin.jvm.functions.Function1 unaryFunction2 = this.onTextChanged;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unaryFunction2, "$onTextChanged");
                androidx.compose.ui.text.input.TextFieldValue textFieldValue2 = this.textFieldValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textFieldValue2, "$textFieldValue");
                D4.j keyboardOptions2 = this.keyboardOptions;
                // Mirrors the kind 0 call exactly, so an edit to one branch needs the same edit
                // here to keep the kinds equivalent.
                OrderItemScreens.showComments(this.comments, focusRequester2, this.modifier, this.$$changed1, unaryFunction2, textFieldValue2, keyboardOptions2, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }

    // Every kind shows the same content
    public final int kind;
}
