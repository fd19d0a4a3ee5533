/*
 * Inflates a layout whose root is a RecyclerView and exposes it under two fields that point at the
 * same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
    public final int variant;

    public final RecyclerView recyclerView;
    
    public final RecyclerView recyclerRoot;
    
    /**
     * The caller chooses both references and the variant; inflate passes its one RecyclerView
     * twice with variant 0.
     */
    public RecyclerListBinding(final RecyclerView recyclerView, final RecyclerView recyclerRoot, final int variant) {
        this.variant = variant;
        this.recyclerView = recyclerView;
        this.recyclerRoot = recyclerRoot;
    }
    
    public static RecyclerListBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View inflate = layoutInflater.inflate(2131558659, viewGroup, false);
        // Throws with the message rootView if inflation yields null; a root of another type fails
        // the cast below with ClassCastException.
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        final RecyclerView recyclerView = (RecyclerView)inflate;
        return new RecyclerListBinding(recyclerView, recyclerView, 0);
    }
    
    @Override
    public final View getRoot() {
        // Any variant returns recyclerView, never recyclerRoot.
        switch (variant) {
            case 0:
                return recyclerView;
            default:
                return recyclerView;
        }
    }
}
