package app.core;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.torlarel.app.dialog.Piece;
import com.torlarel.app.fragment.FeedActionCallbacks;
import com.torlarel.app.fragment.ModalFragment;

import kotlin.jvm.functions.Function1;

/**
 * A tappable route in a text; kind selects what the tap does.
 * Kind 0 (feed texts, CompactContentViewHolder): a link, handed to the action as its URL.
 * Kind 1 (modal texts, ModalFragment): a piece of text with a route, handed to the modal's
 * listener as the selected route.
 */
public final class RouteSpan extends ClickableSpan {
    public final int kind;
    public final Object first;
    public final Object second;

    public RouteSpan(Function1<String, ?> action, int kind, URLSpan urlSpan) {
        this.kind = kind;
        this.first = action;
        this.second = urlSpan;
    }

    public RouteSpan(Piece piece, int kind, ModalFragment fragment) {
        this.kind = kind;
        this.first = piece;
        this.second = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View widget) {
        switch (kind) {
            case 0:
                ((Function1<String, ?>) first).invoke(((URLSpan) second).getURL());
                return;
            default: {
                FeedActionCallbacks listener = ((ModalFragment) second).getListener();
                if (listener != null) {
                    listener.onRouteSelected((Piece) first);
                }
                return;
            }
        }
    }
}
