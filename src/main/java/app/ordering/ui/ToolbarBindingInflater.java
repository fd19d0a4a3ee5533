/*
 * Wraps a reference to ToolbarBinding.inflate as a three-argument function that inflates the
 * toolbar layout, optionally attaches it to the parent and binds it.
 */
package app.ordering.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.functions.TernaryFunction;

import app.ui.binding.ToolbarBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Adapts the toolbar binding's inflate as a three-argument function of inflater, parent and attach
 * flag.
 */
public final class ToolbarBindingInflater extends FunctionReferenceImpl implements TernaryFunction {
    /**
     * The arity of 3, the owner class, the method name and its JVM signature describe the
     * referenced method to FunctionReferenceImpl, which uses them for equality and string form.
     */
    public static final ToolbarBindingInflater INFLATE = new ToolbarBindingInflater(3, ToolbarBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/torlarel/app/databinding/RtToolbarNewBinding;", 0);
    /** Same as INFLATE. */
    public static final ToolbarBindingInflater INSTANCE = INFLATE;

    public ToolbarBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater inflater = (LayoutInflater) obj;
        ViewGroup parent = (ViewGroup) obj2;
        boolean attachToParent = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // The view is inflated without attaching, so the parent supplies only layout parameters; a
        // null parent is accepted at this step.
        View inflate = inflater.inflate(2131558842, parent, false);
        View root = inflate;
        // Attaching is done by hand after inflation, and a true flag with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return ToolbarBinding.bind(inflate);
    }
}
