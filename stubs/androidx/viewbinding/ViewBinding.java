// Stands for androidx.viewbinding.ViewBinding (AndroidX view binding runtime), which Maven
// Central does not serve here: the type that generated view bindings implement.
package androidx.viewbinding;

import android.view.View;

/** A binding of a layout's views; its root is the layout's top view. */
public interface ViewBinding {
    View getRoot();
}
