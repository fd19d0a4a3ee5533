/*
 * Manage Plan screen: inflates its layout, checks that five views exist, tints three text links
 * with the primary color and attaches ActivityClickListener kinds 0, 1 and 2 to them. Callers set
 * subscriptionListener and activityRef after construction; the listener sets the toolbar on
 * resume, and the click listeners read activityRef.
 */
package app.carwash;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.Fragment;
import app.camera.CompositeHandler;
import app.core.AppRoutes;
import app.core.ScreenState;
import app.util.ViewBinder;
import com.torlarel.app.activity.ToolbarUpdater;

public class ManagePlanFragment extends Fragment {
    /**
     * Optional; when null, onResume leaves the toolbar unchanged.
     */
    public ToolbarUpdater subscriptionListener;
    /**
     * Holds the activity for the click listeners and must be set before any link is clicked.
     */
    public CompositeHandler activityRef;

    public ManagePlanFragment() {}

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558515, viewGroup, false);
        // i tracks the id being checked so that a missing view is reported by its resource name.
        int i = 2131363048;
        TextView textView = (TextView) ViewBinder.findChildViewById(inflate, 2131363048);
        if (textView != null) {
            i = 2131363296;
            // These two views are only checked for presence and are not used afterwards.
            if (((TextView) ViewBinder.findChildViewById(inflate, 2131363296)) != null) {
                i = 2131363297;
                if (((TextView) ViewBinder.findChildViewById(inflate, 2131363297)) != null) {
                    i = 2131363471;
                    TextView textView2 = (TextView) ViewBinder.findChildViewById(inflate, 2131363471);
                    if (textView2 != null) {
                        i = 2131363472;
                        TextView textView3 = (TextView) ViewBinder.findChildViewById(inflate, 2131363472);
                        if (textView3 != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            textView.setTextColor(Color.parseColor(AppRoutes.primaryColor));
                            textView2.setTextColor(Color.parseColor(AppRoutes.primaryColor));
                            textView3.setTextColor(Color.parseColor(AppRoutes.primaryColor));
                            // The kind order matches ActivityClickListener: 0 opens wash tabs, 1
                            // starts the package update, 2 opens the subscription package screen.
                            textView.setOnClickListener(new ActivityClickListener(this, 0));
                            textView2.setOnClickListener(new ActivityClickListener(this, 1));
                            textView3.setOnClickListener(new ActivityClickListener(this, 2));
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.subscriptionListener != null) {
            // Marks the screen as pushed and sets its title each time it resumes.
            this.subscriptionListener.updateToolbar(ScreenState.Pushed, "Manage Plan");
        }
    }

    /**
     * The argument is ignored; this behaves like the no-argument constructor.
     */
    public ManagePlanFragment(int variant) {}
}
