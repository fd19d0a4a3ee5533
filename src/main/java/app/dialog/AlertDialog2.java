package app.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A dialog with an input view and a list of choices (from its callers:
 * app.welcome.DeferredAction kind 1 focuses focusView and brings the chosen item of binding.list
 * into view; app.util.CameraLensSelector binds events to it).
 */
public class AlertDialog2 {
    public View focusView;
    public final Binding binding;

    public AlertDialog2(View focusView, RecyclerView list) {
        this.focusView = focusView;
        this.binding = new Binding(new ItemList(list));
    }

    /** The dialog's views. */
    public static final class Binding {
        public final ItemList list;

        public Binding(ItemList list) {
            this.list = list;
        }
    }

    /** The dialog's list of choices. */
    public static final class ItemList {
        public final RecyclerView view;

        public ItemList(RecyclerView view) {
            this.view = view;
        }

        public void scrollToItem(int position) {
            if (view != null && position >= 0) {
                view.scrollToPosition(position);
            }
        }
    }
}
