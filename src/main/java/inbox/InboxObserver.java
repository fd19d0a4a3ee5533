package inbox;

import app.functions.UnaryFunction;
import app.ui.binding.ThumbnailItemBinding;
import app.ui.binding.ToolbarScreenBinding;

import kotlin.jvm.internal.Intrinsics;

import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.ToolbarUpdater;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core2.TaskCallback;
import lists.FilterAdapter;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;

/**
 * Observer callbacks for the inbox view model; kind picks which LiveData value is handled and so
 * the type obj is cast to.
 */
public final class InboxObserver implements UnaryFunction {
    public final int kind;
    public final InboxFragment fragment;

    public InboxObserver(InboxFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public final Object invoke(Object obj) {

        switch (kind) {
            case 0: {
                Boolean isRefreshing = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ThumbnailItemBinding thumbnailItemBinding = fragment.binding;
                // A null binding means the view is not created yet or already gone, and accessing
                // it is treated as an error.
                if (thumbnailItemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SwipeRefreshLayout) thumbnailItemBinding.iconView)
                        .setRefreshing(isRefreshing);
                return Unit.INSTANCE;
            }

            case 1: {
                Boolean isVisible = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ThumbnailItemBinding thumbnailItemBinding = fragment.binding;
                if (thumbnailItemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView tvEmpty = (TextView) thumbnailItemBinding.container;
                Intrinsics.checkNotNullExpressionValue(tvEmpty, "tvEmpty");
                tvEmpty.setVisibility(isVisible.booleanValue() ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }

            case 2: {
                Integer count = (Integer) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                TaskCallback taskCallback = fragment.activityRef;
                // Without an activity reference the unread count is dropped, not stored.
                if (taskCallback != null) {
                    Intrinsics.checkNotNull(count);
                    int unreadCount = count;
                    Object activity = taskCallback.delegate;
                    ((NavigationBaseActivity) activity).unreadMessageCount = unreadCount;
                }

                return Unit.INSTANCE;
            }

            default: {
                // Covers kind 3 and any other value, so obj must be a List here.
                List notifications = (List) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                ToolbarUpdater toolbarUpdater = fragment.navigator;
                if (toolbarUpdater != null) {
                    Intrinsics.checkNotNull(notifications);
                    // An empty list hides the toolbar's delete-all link (leadingView, which asks
                    // to delete all messages) as INVISIBLE, which keeps its layout space.
                    boolean isEmpty = ((Collection) notifications).isEmpty();

                    ToolbarScreenBinding toolbarBinding =
                            toolbarUpdater.activity.toolbar.binding;

                    if (toolbarBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((TextView) toolbarBinding.leadingView)
                            .setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
                }

                FilterAdapter filterAdapter = fragment.mAdapter;
                if (filterAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }

                // The list is submitted even when there is no navigator, so rows still update.
                filterAdapter.submitList(notifications);
                return Unit.INSTANCE;
            }
        }
    }
}
