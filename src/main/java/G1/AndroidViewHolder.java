package G1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Project class (as Compose's AndroidViewHolder): the Android view group that holds
 * one embedded view inside a Compose layout; children are measured with the holder's own
 * constraints and laid out at their measured size.
 */
public class AndroidViewHolder extends ViewGroup {
    public AndroidViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }
}
