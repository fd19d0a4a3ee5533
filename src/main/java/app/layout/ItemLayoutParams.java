package app.layout;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list item's layout parameters with the item decorations' insets around it.
 */
public class ItemLayoutParams extends RecyclerView.LayoutParams {
    public final Rect insets = new Rect();

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
