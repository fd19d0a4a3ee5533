/*
 * Closes a ModalFragment and hands the field's content back to the modal's result callback when a
 * view is clicked. All four kind branches (0, 1, 2 and any other value) run the same steps. Each
 * one first back-presses the host activity to leave the modal. Then, only if the field has content
 * and a result callback is set, it invokes the callback with that content.
 */
package com.torlarel.app.fragment;

import android.view.View;

import com.torlarel.app.dialog.Content;
import com.torlarel.app.dialog.Field;

public final class FieldContentClickListener implements View.OnClickListener {
    public final int kind;
    public final ModalFragment host;
    public final Field field;

    public FieldContentClickListener(ModalFragment modalFragment, Field field, int kind) {
        this.kind = kind;
        this.host = modalFragment;
        this.field = field;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ModalFragment modalFragment = this.host;
                // These checks throw at click time if the listener was built with a null host or a
                // null field.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modalFragment, "this$0");
                Field field = this.field;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(field, "$field");
                // The back press happens before the callback, so the result is reported after
                // dismissal has been requested. requireActivity throws IllegalStateException if
                // the fragment is no longer attached to an activity.
                modalFragment.requireActivity().onBackPressed();
                Content content = field.getContent();
                // A field with no content, or a modal without a result callback, simply closes and
                // reports nothing.
                if (content != null) {
                    kotlin.jvm.functions.Function1 resultCallback = modalFragment.getResultCallback();
                    if (resultCallback != null) {
                        resultCallback.invoke(content);
                    }
                }
                break;
            case 1:
                ModalFragment modalFragment2 = this.host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modalFragment2, "this$0");
                Field field2 = this.field;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(field2, "$field");
                modalFragment2.requireActivity().onBackPressed();
                Content content2 = field2.getContent();
                if (content2 != null) {
                    kotlin.jvm.functions.Function1 resultCallback2 = modalFragment2.getResultCallback();
                    if (resultCallback2 != null) {
                        resultCallback2.invoke(content2);
                    }
                }
                break;
            case 2:
                ModalFragment modalFragment3 = this.host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modalFragment3, "this$0");
                Field field3 = this.field;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(field3, "$field");
                modalFragment3.requireActivity().onBackPressed();
                Content content3 = field3.getContent();
                if (content3 != null) {
                    kotlin.jvm.functions.Function1 resultCallback3 = modalFragment3.getResultCallback();
                    if (resultCallback3 != null) {
                        // The extra breaks in this branch only leave the switch early; the outcome
                        // matches the other branches.
                        resultCallback3.invoke(content3);
                        break;
                    }
                    break;
                }
                break;
            default:
                ModalFragment modalFragment4 = this.host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modalFragment4, "this$0");
                Field field4 = this.field;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(field4, "$field");
                modalFragment4.requireActivity().onBackPressed();
                Content content4 = field4.getContent();
                if (content4 != null) {
                    kotlin.jvm.functions.Function1 resultCallback4 = modalFragment4.getResultCallback();
                    if (resultCallback4 != null) {
                        resultCallback4.invoke(content4);
                    }
                }
                break;
        }
    }
}
