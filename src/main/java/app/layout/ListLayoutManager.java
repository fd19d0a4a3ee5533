package app.layout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list layout manager as its vertical bounds check reads it: the start and end padding along
 * the list axis and the measured size on it.
 */
public abstract class ListLayoutManager extends RecyclerView.LayoutManager {
    /** The measured height (the list axis), kept as it is measured. */
    public int size;

    public int getStartPadding() {
        return getPaddingTop();
    }

    public int getEndPadding() {
        return getPaddingBottom();
    }

    @Override
    public void setMeasuredDimension(int widthSize, int heightSize) {
        super.setMeasuredDimension(widthSize, heightSize);
        size = heightSize;
    }
}
