/*
 * Function reference to ToolbarBinding.inflate, shared through INSTANCE: given an inflater, a
 * parent and an attach flag, it inflates the toolbar layout and binds it.
 */
package app.ordering.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlarel.app.R;
import app.ui.binding.ToolbarBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarBindingInflater2 extends FunctionReferenceImpl implements Function3 {
    /**
     * Arity 3 and the name and signature strings describe the referenced method for reflection and
     * equality of references; invoke does not read them.
     */
    public static final ToolbarBindingInflater2 INSTANCE = new ToolbarBindingInflater2(3, ToolbarBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/torlarel/app/databinding/RtToolbarNewBinding;",
            0);

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        LayoutInflater layoutInflater = (LayoutInflater) o;
        ViewGroup viewGroup = (ViewGroup) o1;
        boolean attachToParent = (Boolean) o2;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflates without attaching and adds the view afterwards only when asked; a null parent
        // with the flag true throws NullPointerException at addView.
        View view = layoutInflater.inflate(R.layout.rt_toolbar_new, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ToolbarBinding.bind(view);
    }

    public ToolbarBindingInflater2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
