/*
 * Exposes the binding's static inflate as a three-argument function through one shared INSTANCE;
 * each call inflates the toolbar layout and returns its binding.
 */
package app.clips.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.ToolbarBinding;

/**
 * Function reference to the inflate method of {@link ToolbarBinding}.
 */
public final class ToolbarBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
    /**
     * The arity, owner, name and signature describe the referenced inflate method to Kotlin's
     * function-reference machinery.
     */
    public static final ToolbarBindingInflater INSTANCE = new ToolbarBindingInflater(3, ToolbarBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/torlarel/app/databinding/RtToolbarNewBinding;", 0);

    public ToolbarBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean attachToParent = (Boolean) obj3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // toolbar layout
        View inflate = layoutInflater.inflate(2131558842, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return ToolbarBinding.bind(inflate);
    }
}
