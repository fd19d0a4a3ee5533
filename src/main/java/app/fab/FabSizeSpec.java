package app.fab;

import android.view.ViewGroup;

/** How an extended floating button is sized in one of its states (extended or collapsed). */
public interface FabSizeSpec {
    int measureFabWidth();

    int measureFabHeight();

    int getCollapsedWidth();

    int getCollapsedHeight();

    ViewGroup.LayoutParams createLayoutParams();
}
