package j1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * Project class (Compose's AndroidViewsHandler, as app.lambda.DispatchLambda kind 19 reads it):
 * the owner view's child that holds the embedded Android views, with the maps between each holder
 * and its layout node.
 */
public class AndroidViewsHandler extends ViewGroup {
    private final HashMap<G1.AndroidViewHolder, i1.C_2> holderToLayoutNode = new HashMap<>();
    private final HashMap<i1.C_2, G1.AndroidViewHolder> layoutNodeToHolder = new HashMap<>();

    public AndroidViewsHandler(Context context) {
        super(context);
    }

    public HashMap<G1.AndroidViewHolder, i1.C_2> getHolderToLayoutNode() {
        return holderToLayoutNode;
    }

    public HashMap<i1.C_2, G1.AndroidViewHolder> getLayoutNodeToHolder() {
        return layoutNodeToHolder;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }
}
